/*
 * Starts an Electtrico Cornata hold for the sending player by setting flags in persistent data, or
 * clears those flags when a different lightning move is selected. The message carries no data. On
 * the server thread, handle drops senders that fail LightningGates.isLightningFlame and then
 * checks the capability's selected move. The active flag, last-damage stamp and sound-played flag
 * are reset together, so each new hold starts from the same state.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.util.LightningGates;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class StartElecttricoCornataHoldPacket {
    public static void encode(StartElecttricoCornataHoldPacket msg, FriendlyByteBuf buf) {}
    public static StartElecttricoCornataHoldPacket decode(FriendlyByteBuf buf) { return new StartElecttricoCornataHoldPacket(); }

    public static void handle(StartElecttricoCornataHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            // This gate runs before the capability lookup, so a sender who fails it keeps any
            // flags that were set earlier.
            if (!LightningGates.isLightningFlame(sp)) return;
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                if (flame.getLightningMove() != IFlame.LightningMove.ELECTTRICO_CORNATA) {
                    // Clear any stale flags
                    sp.getPersistentData().m_128379_("vongolafamily_electtrico_cornata_active", false);
                    sp.getPersistentData().m_128379_("vongolafamily_electtrico_cornata_sound_played", false);
                    return;
                }
                // Mark that the user is holding with Electtrico Cornata
                sp.getPersistentData().m_128379_("vongolafamily_electtrico_cornata_active", true);
                // Reset last damage tick timestamp
                sp.getPersistentData().m_128356_("vongolafamily_electtrico_last_dmg_tick", 0L);
                // Reset the start sound flag for this hold
                sp.getPersistentData().m_128379_("vongolafamily_electtrico_cornata_sound_played", false);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
