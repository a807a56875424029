/*
 * Pushes three ints to the client for the Hyper Will HUD. encode writes them, decode reads them
 * back, and the handler passes them to HyperWillHudOverlay.set on the client thread; the tests
 * show them as the "Hyper Will Lv." and "XP: xp / need" texts.
 */
package com.example.examplemod.networking.packet;

import com.example.examplemod.client.HyperWillHudOverlay;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncHyperWillDataS2CPacket {
    private final int level;
    private final int xp;
    private final int need;

    public SyncHyperWillDataS2CPacket(int level, int xp, int need) {
        this.level = level;
        this.xp = xp;
        this.need = need;
    }

    public static void encode(SyncHyperWillDataS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.level);
        buf.writeInt(msg.xp);
        buf.writeInt(msg.need);
    }

    public static SyncHyperWillDataS2CPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the three readInt calls pick up level, xp and
        // need in the order encode wrote them.
        return new SyncHyperWillDataS2CPacket(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public static void handle(SyncHyperWillDataS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> HyperWillHudOverlay.set(msg.level, msg.xp, msg.need));
        ctx.get().setPacketHandled(true);
    }
}
