/*
 * Lets a Rain user in the Rainy Every 10 Days Shigure form begin a hold. The message is empty. On
 * the server thread, handle requires a sender, the flame capability, a flame type equal to Rain
 * ignoring case, and that exact form, and only then sets the rainy10 hold flag. Nothing here
 * clears the flag, so any failed check leaves it as it was.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Begins Rainy every 10 days hold: sets a persistent hold flag on the player.
 */
public class StartRainyTenDaysHoldPacket {
    public static void encode(StartRainyTenDaysHoldPacket msg, FriendlyByteBuf buf) { }
    public static StartRainyTenDaysHoldPacket decode(FriendlyByteBuf buf) { return new StartRainyTenDaysHoldPacket(); }

    public static void handle(StartRainyTenDaysHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                // Only Rain with RAINY_EVERY_10_DAYS can start hold
                String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
                if (!"Rain".equalsIgnoreCase(ft)) return;
                if (flame.getShigureForm() != IFlame.ShigureForm.RAINY_EVERY_10_DAYS) return;
                // Mark hold active
                sp.getPersistentData().m_128379_("vongolafamily_rainy10_hold", true);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
