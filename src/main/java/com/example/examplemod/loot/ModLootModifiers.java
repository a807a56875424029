/*
 * Registers the codec that lets Forge build AddItemChanceLootModifier instances from global loot
 * modifier JSON.
 */
package com.example.examplemod.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "vongolafamily");

    /**
     * The id "add_item_chance" is what a modifier JSON's type must name to select this codec.
     */
    public static final RegistryObject<Codec<AddItemChanceLootModifier>> ADD_ITEM_CHANCE =
            LOOT_MODIFIERS.register("add_item_chance", () -> AddItemChanceLootModifier.CODEC);

    /**
     * Needs the mod event bus at construction time, like the item register.
     */
    public static void register(IEventBus bus) {
        LOOT_MODIFIERS.register(bus);
    }
}
