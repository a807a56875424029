/*
 * Sends a flame type string and a particle timer int to the client. The buffer constructor reads
 * them back in the order toBytes writes them, and the handler queues ClientFlameData.set with the
 * flame type on the client thread.
 */
package com.example.examplemod.networking.packet;

import com.example.examplemod.client.ClientFlameData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncFlameDataS2CPacket {

    private final String flameType;
    private final int particleTimer;

    public SyncFlameDataS2CPacket(String flameType, int particleTimer) {
        this.flameType = flameType;
        this.particleTimer = particleTimer;
    }

    /**
     * Reads the string first and then the int, the same order toBytes writes them; swapping either
     * side would misread the stream.
     */
    public SyncFlameDataS2CPacket(FriendlyByteBuf buf) {
        this.flameType = buf.m_130277_();
        this.particleTimer = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(flameType);
        buf.writeInt(particleTimer);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> ClientFlameData.set(flameType));
        return true;
    }
}
