/*
 * Carries no data, so toBytes writes nothing and newMsg just builds a new instance. On the server
 * the handler reads the value stored under PlayerEvents.HW_LEVEL in the sender's persistent data
 * and passes it to ThunderSetLogic.tryActivate for that player.
 */
package com.example.examplemod.networking.packet;

import com.example.examplemod.ability.lightning.ThunderSetLogic;
import com.example.examplemod.events.PlayerEvents;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by ThunderSetClientDelay once the Thunder Set sound has played out.
 */
public class ActivateThunderSetPacket {

    public void toBytes(FriendlyByteBuf buf) {}

    public static ActivateThunderSetPacket newMsg(FriendlyByteBuf buf) {
        return new ActivateThunderSetPacket();
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // enqueueWork moves the lookup and activation off the network thread and onto the server
        // thread.
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A packet with no sending player is dropped without effect.
            if (player == null) return;
            ThunderSetLogic.tryActivate(player, player.getPersistentData().m_128451_(PlayerEvents.HW_LEVEL));
        });
        ctx.setPacketHandled(true);
    }
}
