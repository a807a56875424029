/*
 * Ends a Sistema C.A.I. hold for the sending player. On the server thread it sets the holding flag
 * false, resets the hold-next key and zeroes the sun accumulator. It carries no data and makes no
 * flame-type check, so it acts for any sender.
 */
package com.example.examplemod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StopSistemaCaiHoldPacket {
    public static void encode(StopSistemaCaiHoldPacket msg, FriendlyByteBuf buf) {}
    public static StopSistemaCaiHoldPacket decode(FriendlyByteBuf buf) { return new StopSistemaCaiHoldPacket(); }

    public static void handle(StopSistemaCaiHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            sp.getPersistentData().m_128379_("vongolafamily_cai_holding", false);
            // Reset any partial-hold timing/charge
            sp.getPersistentData().m_128473_("vongolafamily_cai_hold_next");
            sp.getPersistentData().m_128350_("vongolafamily_sun_accum", 0f);
        });
        ctx.get().setPacketHandled(true);
    }
}
