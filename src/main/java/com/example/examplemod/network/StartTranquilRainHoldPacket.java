/*
 * Lets a Rain user begin a Tranquil Rain hold from the server side. handle first compares the
 * value from sp.f_19853_.m_46467_() with the stored tranquil cooldown deadline. It then requires a
 * Rain flame type, a true result from m_150930_ on sp.m_21205_() for the ModItems Shigure Soen Ryu
 * sword, and the TRANQUIL_RAIN form before it sets the hold flag.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Begins Tranquil Rain hold: sets a persistent hold flag on the player.
 */
public class StartTranquilRainHoldPacket {
    public static void encode(StartTranquilRainHoldPacket msg, FriendlyByteBuf buf) { }
    public static StartTranquilRainHoldPacket decode(FriendlyByteBuf buf) { return new StartTranquilRainHoldPacket(); }

    public static void handle(StartTranquilRainHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            long now = sp.f_19853_.m_46467_();
            long cdUntil = sp.getPersistentData().m_128454_("vongolafamily_tranquil_cd");
            // The comparison is strict: with the deadline stored as 500, a start at 499 is ignored
            // and one at 500 goes on. This check runs before the capability lookup.
            if (now < cdUntil) return; // server-side lockout guard
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                // Only Rain + sword + Tranquil form
                String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
                if (!"Rain".equalsIgnoreCase(ft)) return;
                if (!sp.m_21205_().m_150930_(ModItems.SHIGURE_SOEN_RYU_SWORD.get())) return;
                if (flame.getShigureForm() != IFlame.ShigureForm.TRANQUIL_RAIN) return;
                sp.getPersistentData().m_128379_("vongolafamily_tranquil_hold", true);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
