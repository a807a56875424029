/*
 * Carries one long from server to client, where the handler hands it to
 * ClientAbilityData.setCooldownEndClientTick on the client thread and marks the packet handled.
 */
package com.example.examplemod.networking.packet;

import com.example.examplemod.client.ClientAbilityData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncAbilityCooldownS2CPacket {
    private final long cdEnd;

    public SyncAbilityCooldownS2CPacket(long cdEnd) {
        this.cdEnd = cdEnd;
    }

    /**
     * encode and decode must stay in step: one writeLong here matches one readLong there, and any
     * added field needs the same place on both sides.
     */
    public static void encode(SyncAbilityCooldownS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.cdEnd);
    }

    public static SyncAbilityCooldownS2CPacket decode(FriendlyByteBuf buf) {
        return new SyncAbilityCooldownS2CPacket(buf.readLong());
    }

    public static void handle(SyncAbilityCooldownS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientAbilityData.setCooldownEndClientTick(msg.cdEnd));
        ctx.get().setPacketHandled(true);
    }
}
