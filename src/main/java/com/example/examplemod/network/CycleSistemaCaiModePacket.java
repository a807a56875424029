/*
 * Advances a Storm user's Sistema C.A.I. mode by one step on the server, sets a short mode-switch
 * lock and tells the player the new mode. The message carries no data; handle does all its work on
 * the server thread and stops early for a missing sender, a missing capability or a flame type
 * other than Storm.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet: cycle Sistema C.A.I. mode (only when flame is Storm).
 */
public class CycleSistemaCaiModePacket {

    public static void encode(CycleSistemaCaiModePacket msg, FriendlyByteBuf buf) {
        // No data
    }

    public static CycleSistemaCaiModePacket decode(FriendlyByteBuf buf) {
        return new CycleSistemaCaiModePacket();
    }

    public static void handle(CycleSistemaCaiModePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                // Only allow Storm flame
                String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
                if (!"Storm".equalsIgnoreCase(ft)) return;
                // Cycle mode
                IFlame.SistemaCaiMode current = flame.getSistemaCaiMode();
                // An unset mode is treated as STORM, so the first cycle moves to whatever
                // STORM.next() returns.
                if (current == null) current = IFlame.SistemaCaiMode.STORM;
                IFlame.SistemaCaiMode next = current.next();
                flame.setSistemaCaiMode(next);
                // Set a mode-switch lock lasting 2 ticks
                long now = sp.f_19853_.m_46467_();
                // The stored value is an absolute deadline, not a duration: with now at 1000 it
                // stores 1002.
                sp.getPersistentData().m_128356_("vongolafamily_mode_switch_lock", now + 2L);
                sp.m_213846_(Component.m_237113_("Sistema C.A.I. Mode: " + prettyName(next)));
            });
        });
        ctx.get().setPacketHandled(true);
    }

    private static String prettyName(IFlame.SistemaCaiMode mode) {
        // As a switch expression over the enum it must cover every constant to compile, so adding
        // a SistemaCaiMode constant requires a new case here.
        return switch (mode) {
            case STORM -> "Storm";
            case LIGHTNING_STORM -> "Lightning Storm";
            case STORM_RAIN -> "Storm Rain";
            case STORM_CLOUD -> "Storm Cloud";
            case STORM_SUN -> "Storm Sun";
        };
    }
}
