// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.loot.IGlobalLootModifier;

public class ForgeRegistries {
    /** Every registry, by name, in the order the game fires their registration. */
    public static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<Block> BLOCKS = create("minecraft:block");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = create("minecraft:sound_event");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = create("minecraft:mob_effect");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = create("minecraft:menu");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create("minecraft:entity_type");
    public static final IForgeRegistry<Item> ITEMS = create("minecraft:item");
    /**
     * A plain registry here; Forge declares this one as a Supplier read through get().
     */
    public static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = create("forge:global_loot_modifier_serializers");

    private static <V> IForgeRegistry<V> create(String name) {
        IForgeRegistry<V> registry = new IForgeRegistry<>(new ResourceLocation(name));
        ALL.put(registry.getRegistryName(), registry);
        return registry;
    }

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS =
                ResourceKey.m_135788_(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getRegistryName());
    }
}
