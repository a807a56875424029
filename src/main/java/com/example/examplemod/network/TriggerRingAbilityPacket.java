package com.example.examplemod.network;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.entity.LightningStormBoltEntity;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.PlayerCloneEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

/**
 * A tap of the ring key (released before it became a hold), acted on by the player's flame. Forms and modes
 * with nothing to do on a tap do nothing.
 */
public class TriggerRingAbilityPacket {
    /**
     * EarlySummerRainHandler fires the slash this many ticks after the tap.
     */
    private static final long EARLY_SUMMER_DELAY_TICKS = 10L;
    /**
     * A Duplicate Rain clone lasts 10 seconds.
     */
    private static final int DUPLICATE_RAIN_TICKS = 20 * 10;
    private static final double LIGHTNING_STORM_BOLT_SPEED = 2.6;

    public static void encode(TriggerRingAbilityPacket msg, FriendlyByteBuf buf) {}
    public static TriggerRingAbilityPacket decode(FriendlyByteBuf buf) { return new TriggerRingAbilityPacket(); }

    public static void handle(TriggerRingAbilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sp = ctx.get().getSender();
            if (sp == null) return;
            sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
                String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
                if ("Rain".equalsIgnoreCase(ft)) {
                    if (flame.getShigureForm() == IFlame.ShigureForm.EARLY_SUMMER_RAIN) startEarlySummerRain(sp);
                    if (flame.getShigureForm() == IFlame.ShigureForm.DUPLICATE_RAIN) startDuplicateRain(sp);
                } else if ("Storm".equalsIgnoreCase(ft)) {
                    if (flame.getSistemaCaiMode() == IFlame.SistemaCaiMode.LIGHTNING_STORM) fireLightningStormBolt(sp);
                } else if ("Sky".equalsIgnoreCase(ft)) {
                    toggleSkyFlight(sp);
                }
            });
        });
        ctx.get().setPacketHandled(true);
    }

    private static void startEarlySummerRain(ServerPlayer sp) {
        sp.getPersistentData().m_128379_("vongolafamily_early_summer_pending", true);
        sp.getPersistentData().m_128356_("vongolafamily_early_summer_fire_tick", sp.f_19853_.m_46467_() + EARLY_SUMMER_DELAY_TICKS);
    }

    /**
     * The clone stands where the player stands, wearing and holding what the player does; DuplicateRainHandler
     * swaps the two on a hit and removes the clone at the end.
     */
    private static void startDuplicateRain(ServerPlayer sp) {
        PlayerCloneEntity clone = new PlayerCloneEntity(ModEntities.PLAYER_CLONE.get(), sp.f_19853_);
        clone.m_6034_(sp.m_20185_(), sp.m_20186_(), sp.m_20189_());
        clone.m_146922_(sp.m_146908_());
        clone.m_146926_(sp.m_146909_());
        clone.setOwnerProfile(sp.m_20148_(), sp.m_36316_().getName());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            clone.m_8061_(slot, sp.m_6844_(slot));
        }
        clone.setMaxLifeTicks(DUPLICATE_RAIN_TICKS);
        sp.f_19853_.m_7967_(clone);

        sp.getPersistentData().m_128379_("vongolafamily_duplicate_active", true);
        sp.getPersistentData().m_128356_("vongolafamily_duplicate_end", sp.f_19853_.m_46467_() + DUPLICATE_RAIN_TICKS);
        sp.getPersistentData().m_128362_("vongolafamily_duplicate_uuid", clone.m_20148_());
    }

    /**
     * Fired along the look from just in front of the player, as a Storm Sun shot is.
     */
    private static void fireLightningStormBolt(ServerPlayer sp) {
        LightningStormBoltEntity bolt = new LightningStormBoltEntity(ModEntities.LIGHTNING_STORM_BOLT.get(), sp.f_19853_);
        bolt.m_5602_(sp);
        Vec3 look = sp.m_20154_().m_82541_();
        bolt.m_6034_(sp.m_20185_() + look.f_82479_ * 0.7, sp.m_20188_() - 0.10, sp.m_20189_() + look.f_82481_ * 0.7);
        bolt.m_20256_(look.m_82490_(LIGHTNING_STORM_BOLT_SPEED));
        sp.f_19853_.m_7967_(bolt);
    }

    /**
     * Switches flight on or off. PlayerEvents takes it away again as soon as the gloves, the Sky ring, the
     * flame or Hyper Will is missing.
     */
    private static void toggleSkyFlight(ServerPlayer sp) {
        boolean enable = !sp.getPersistentData().m_128471_("vongolafamily_sky_flight_enabled");
        sp.getPersistentData().m_128379_("vongolafamily_sky_flight_enabled", enable);
        sp.m_150110_().f_35936_ = enable;
        sp.m_150110_().f_35935_ = enable;
        sp.m_6885_();
    }
}
