/*
 * Sets the vongolafamily_cai_holding flag in the sender's persistent data, on the server thread,
 * and only when the flame type is Storm in any letter case.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Begins the Sistema C.A.I. hold for a Storm flame user; SistemaCaiHoldServerTick fires while it lasts.
 */
public class StartSistemaCaiHoldPacket {
    /**
     * No fields: the packet's arrival is the whole message.
     */
    public static void encode(StartSistemaCaiHoldPacket msg, FriendlyByteBuf buf) {}
    public static StartSistemaCaiHoldPacket decode(FriendlyByteBuf buf) { return new StartSistemaCaiHoldPacket(); }

    public static void handle(StartSistemaCaiHoldPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                // Any other flame, or a missing capability, leaves the flag as it was, so only
                // Storm users can start the hold.
                if (!"Storm".equalsIgnoreCase(flame.getFlameType())) return;
                sp.getPersistentData().m_128379_("vongolafamily_cai_holding", true);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
