/*
 * Global loot modifier that, when its conditions pass, adds a single stack of one configured item
 * to generated loot with a fixed probability. It is built from JSON through CODEC and registered
 * under ModLootModifiers.ADD_ITEM_CHANCE.
 */
package com.example.examplemod.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class AddItemChanceLootModifier extends LootModifier {

    /**
     * Reads the conditions via codecStart, then an "item" registry id and a float "chance", in
     * that order, into the constructor.
     */
    public static final Codec<AddItemChanceLootModifier> CODEC =
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .apply(inst, AddItemChanceLootModifier::new));

    private final Item item;
    private final float chance;

    protected AddItemChanceLootModifier(LootItemCondition[] conditionsIn, Item item, float chance) {
        super(conditionsIn);
        this.item = item;
        this.chance = chance;
    }

    /**
     * Rolls once per loot generation; for example chance 0.25 adds one stack of count one when the
     * draw falls below 0.25, otherwise loot is returned unchanged.
     */
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource rand = context.m_230907_();
        if (rand.m_188501_() < chance) {
            generatedLoot.add(new ItemStack(item));
        }
        return generatedLoot;
    }

    // Override codec() so loader uses the right codec.
    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
