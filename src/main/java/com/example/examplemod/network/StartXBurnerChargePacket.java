/*
 * Sets the vongolafamily_xburner_charging flag for the sender on the server thread, only when the
 * flame type is Sky in any letter case; StopXBurnerChargePacket checks that flag before releasing.
 */
package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Begins charging the X-Burner for a Sky flame user; StopXBurnerChargePacket releases it.
 */
public class StartXBurnerChargePacket {
    /**
     * Empty encode and decode: the packet carries no data.
     */
    public static void encode(StartXBurnerChargePacket msg, FriendlyByteBuf buf) {}
    public static StartXBurnerChargePacket decode(FriendlyByteBuf buf) { return new StartXBurnerChargePacket(); }

    public static void handle(StartXBurnerChargePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                // Any other flame, or a missing capability, leaves no charge, so a later release
                // finds nothing to fire.
                if (!"Sky".equalsIgnoreCase(flame.getFlameType())) return;
                sp.getPersistentData().m_128379_("vongolafamily_xburner_charging", true);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
