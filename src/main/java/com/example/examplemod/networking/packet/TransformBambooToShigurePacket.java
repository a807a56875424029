/*
 * Handles a client request with no payload that swaps the stack obtained for MAIN_HAND between
 * BAMBOO_SWORD and SHIGURE_SOEN_RYU_SWORD on the server. The work is queued onto the main thread,
 * where the sender's FlameCapability decides whether the swap happens.
 */
package com.example.examplemod.networking.packet;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.item.ModItems;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Packet enviado al servidor para transformar una espada de la rama "Rain".
 * Intercambia entre BAMBOO_SWORD y SHIGURE_SOEN_RYU_SWORD.
 */
public class TransformBambooToShigurePacket {

    // Packet sin datos, la logica decide el cambio segun el item en mano.
    public TransformBambooToShigurePacket() {}

    public TransformBambooToShigurePacket(FriendlyByteBuf buf) {}

    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // getSender() is null when this runs on a client, so nothing happens there.
            if (player == null) return;

            ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);

            // Stops if the player lacks the capability or the flame type is not Rain; the check
            // ignores case, so "RAIN" also passes.
            player.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                if (!"Rain".equalsIgnoreCase(flame.getFlameType())) return;

                // Toggle between bamboo sword and Shigure Soen Ryu sword
                if (held.m_150930_(ModItems.BAMBOO_SWORD.get())) {
                    // A fresh stack of the other sword is built instead of changing held. The
                    // conditional lines copy values from held onto it through m_41714_ and
                    // m_41751_, and any other item falls through both branches unchanged.
                    ItemStack newSword = new ItemStack(ModItems.SHIGURE_SOEN_RYU_SWORD.get());
                    if (held.m_41788_()) newSword.m_41714_(held.m_41786_());
                    if (held.m_41782_()) newSword.m_41751_(held.m_41783_().m_6426_());
                    player.m_21008_(InteractionHand.MAIN_HAND, newSword);
                } else if (held.m_150930_(ModItems.SHIGURE_SOEN_RYU_SWORD.get())) {
                    ItemStack newSword = new ItemStack(ModItems.BAMBOO_SWORD.get());
                    if (held.m_41788_()) newSword.m_41714_(held.m_41786_());
                    if (held.m_41782_()) newSword.m_41751_(held.m_41783_().m_6426_());
                    player.m_21008_(InteractionHand.MAIN_HAND, newSword);
                }
            });
        });
        // Set straight away, before the queued swap runs.
        ctx.setPacketHandled(true);
    }
}
