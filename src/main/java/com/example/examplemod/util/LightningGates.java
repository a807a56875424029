/*
 * Provides two stateless checks on a server player. One reads the flame capability for a
 * lightning-type flame, and the other tests the EquipmentSlot.HEAD stack against
 * ModItems.THUNDER_HORNS.
 */
package com.example.examplemod.util;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.item.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class LightningGates {
    
    public static boolean isLightningFlame(ServerPlayer player) {
        return player.getCapability(FlameCapability.FLAME_CAPABILITY)
                .map(flame -> {
                    String type = flame.getFlameType();
                    // Matching ignores case and accepts either name, so "thunder" or "LIGHTNING"
                    // pass. A null type, or a player without the capability via orElse, gives
                    // false.
                    return type != null && (type.equalsIgnoreCase("Lightning") || type.equalsIgnoreCase("Thunder"));
                })
                .orElse(false);
    }

    public static boolean hasThunderHorns(ServerPlayer player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        return !helmet.m_41619_() && helmet.m_150930_(ModItems.THUNDER_HORNS.get());
    }
}
