/*
 * Clears the sender's vongolafamily_tranquil_hold flag on the server thread, with no flame check.
 */
package com.example.examplemod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Ends the Tranquil Rain hold.
 */
public class StopTranquilRainHoldPacket {
    /**
     * No payload; the packet's arrival alone is the signal.
     */
    public static void encode(StopTranquilRainHoldPacket msg, FriendlyByteBuf buf) {}
    public static StopTranquilRainHoldPacket decode(FriendlyByteBuf buf) { return new StopTranquilRainHoldPacket(); }

    public static void handle(StopTranquilRainHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            // Writing false every time makes a repeated or stray release harmless.
            sp.getPersistentData().m_128379_("vongolafamily_tranquil_hold", false);
        });
        ctx.get().setPacketHandled(true);
    }
}
