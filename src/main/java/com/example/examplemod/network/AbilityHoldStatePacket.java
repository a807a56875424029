/*
 * Carries two client-reported hold flags, rain and lightning, to the server and stores them in the
 * sending player's persistent data. encode writes the two booleans in a fixed order and decode
 * reads them back in that same order, so changing the order on only one side would swap the flags.
 * handle defers the writes to the server thread via enqueueWork and marks the packet handled
 * straight away.
 */
package com.example.examplemod.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilityHoldStatePacket {
    private final boolean holdRain;
    private final boolean holdLightning;

    public AbilityHoldStatePacket(boolean holdRain, boolean holdLightning) {
        this.holdRain = holdRain;
        this.holdLightning = holdLightning;
    }

    public static void encode(AbilityHoldStatePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.holdRain);
        buf.writeBoolean(msg.holdLightning);
    }

    public static AbilityHoldStatePacket decode(FriendlyByteBuf buf) {
        return new AbilityHoldStatePacket(buf.readBoolean(), buf.readBoolean());
    }

    public static void handle(AbilityHoldStatePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            // A null sender ends the queued work without touching any data.
            if (sp == null) return;

            // Heartbeat for stop detection
            long now = sp.f_19853_.m_46467_();
            sp.getPersistentData().m_128356_("vongolafamily_hold_hb", now);

            // Store intended hold state
            sp.getPersistentData().m_128379_("vongolafamily_hold_rain", msg.holdRain);
            sp.getPersistentData().m_128379_("vongolafamily_hold_lightning", msg.holdLightning);
        });
        ctx.setPacketHandled(true);
    }
}
