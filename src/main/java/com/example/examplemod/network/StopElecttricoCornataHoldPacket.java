/*
 * Clears two persistent-data flags of the sender on the server thread; unlike the start packets,
 * it checks no flame type.
 */
package com.example.examplemod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Ends the Electtrico Cornata hold and resets its start sound for the next one.
 */
public class StopElecttricoCornataHoldPacket {
    public static void encode(StopElecttricoCornataHoldPacket msg, FriendlyByteBuf buf) {}
    public static StopElecttricoCornataHoldPacket decode(FriendlyByteBuf buf) { return new StopElecttricoCornataHoldPacket(); }

    public static void handle(StopElecttricoCornataHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            // Writing false every time means a release with no active hold is harmless.
            sp.getPersistentData().m_128379_("vongolafamily_electtrico_cornata_active", false);
            // Cleared together with the active flag, so both are false whenever a hold ends.
            sp.getPersistentData().m_128379_("vongolafamily_electtrico_cornata_sound_played", false);
        });
        ctx.get().setPacketHandled(true);
    }
}
