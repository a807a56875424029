package com.example.examplemod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Releases a charging X-Burner; PlayerEvents.onXBurnerServerTick fires it on the next tick. Without a charge
 * it does nothing, so a second release packet for the same press is harmless.
 */
public class StopXBurnerChargePacket {
    public static void encode(StopXBurnerChargePacket msg, FriendlyByteBuf buf) {}
    public static StopXBurnerChargePacket decode(FriendlyByteBuf buf) { return new StopXBurnerChargePacket(); }

    public static void handle(StopXBurnerChargePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            if (!sp.getPersistentData().m_128471_("vongolafamily_xburner_charging")) return;
            sp.getPersistentData().m_128379_("vongolafamily_xburner_charging", false);
            sp.getPersistentData().m_128379_("vongolafamily_xburner_fire", true);
        });
        ctx.get().setPacketHandled(true);
    }
}
