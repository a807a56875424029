/*
 * Carries a current and a maximum stamina value from server to client as two ints, and on arrival
 * stores them through ClientStaminaData.set on the main thread.
 */
package com.example.examplemod.networking.packet;

import com.example.examplemod.client.ClientStaminaData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncStaminaS2CPacket {

    private final int cur;
    private final int max;

    public SyncStaminaS2CPacket(int cur, int max) {
        this.cur = cur;
        this.max = max;
    }

    /**
     * Reads cur and then max, the same order toBytes writes them; changing the order on only one
     * side would swap the two values.
     */
    public SyncStaminaS2CPacket(FriendlyByteBuf buf) {
        this.cur = buf.readInt();
        this.max = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(cur);
        buf.writeInt(max);
    }

    // Encola la actualizacion de la estamina y devuelve siempre true
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            // Ejecutar en cliente: guardar en ClientStaminaData
            ClientStaminaData.set(cur, max);
        });
        return true;
    }
}
