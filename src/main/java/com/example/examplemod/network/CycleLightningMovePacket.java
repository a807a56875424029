/*
 * Carries no payload: the server-side handler advances the sender's lightning move in the flame
 * capability and reports the result.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Cycles the player's lightning move and shows the new move in the action bar. */
public class CycleLightningMovePacket {
    public static void encode(CycleLightningMovePacket msg, FriendlyByteBuf buf) {}

    public static CycleLightningMovePacket decode(FriendlyByteBuf buf) {
        return new CycleLightningMovePacket();
    }

    public static void handle(CycleLightningMovePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Queued so the capability is changed on the main server thread, not the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // With no sender there is no player to act on, so nothing happens.
            if (player == null) return;
            player.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(c -> {
                c.cycleLightningMove();
                // The enum name is shown with underscores turned into spaces, so a constant A_B
                // reads "A B".
                player.m_5661_(Component.m_237113_("Lightning Move: " + c.getLightningMove().name().replace('_', ' ')), true);
            });
        });
        ctx.setPacketHandled(true);
    }
}
