/*
 * The message is empty: encode writes nothing and decode returns a fresh instance, so the packet's
 * arrival alone triggers the action. handle runs on the server thread, advances the form through
 * the flame capability, then reports the result to the sender.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Cycles the player's Shigure form and shows the new form in the action bar. */
public class CycleShigureFormPacket {
    public static void encode(CycleShigureFormPacket msg, FriendlyByteBuf buf) {}

    public static CycleShigureFormPacket decode(FriendlyByteBuf buf) {
        return new CycleShigureFormPacket();
    }

    public static void handle(CycleShigureFormPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // A player without the flame capability gets no change and no message.
            player.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(c -> {
                c.cycleShigureForm();
                // The form is read after cycling, so the message shows the new value, with
                // underscores in the enum name turned into spaces, e.g. RAINY_EVERY_10_DAYS is
                // shown as RAINY EVERY 10 DAYS.
                player.m_5661_(Component.m_237113_("Shigure Form: " + c.getShigureForm().name().replace('_', ' ')), true);
            });
        });
        ctx.setPacketHandled(true);
    }
}
