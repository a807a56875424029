/*
 * Drives the held form of a Storm flame technique on the server. While a persistent holding flag
 * is set and a heartbeat timestamp stays fresh, each tick either fires a short cone or, in Storm
 * Sun mode, spends gold nuggets to launch projectiles. The heartbeat and flag are only read here;
 * this class clears the hold on timeout or when nuggets run out. Cone modes are paced by a
 * next-fire tick in persistent data, and Storm Sun by a fractional shot accumulator.
 */
package com.example.examplemod.events;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.entity.ModEntities;
import com.example.examplemod.entity.StormSunShotEntity;
import com.mojang.math.Vector3f;

import java.util.List;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SistemaCaiHoldServerTick {

    // --- STORM + SUN ---
    private static final float SUN_SHOTS_PER_TICK = 0.45f; // shots added per tick while holding

    // Hold timeout: the heartbeat must be refreshed within this many ticks.
    static final int HB_TIMEOUT_TICKS = 10;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        if (!sp.getPersistentData().m_128471_("vongolafamily_cai_holding")) return;

        long now = sp.f_19853_.m_46467_();
        long lastHb = sp.getPersistentData().m_128454_("vongolafamily_hold_hb");
        // Example: a heartbeat at tick 100 keeps the hold alive through tick 110 and stops it at
        // 111. Clearing the next-fire tick and the accumulator lets the next hold start fresh.
        if (now - lastHb > HB_TIMEOUT_TICKS) {
            // auto-stop when the heartbeat goes stale
            sp.getPersistentData().m_128379_("vongolafamily_cai_holding", false);
            sp.getPersistentData().m_128473_("vongolafamily_cai_hold_next");
            sp.getPersistentData().m_128350_("vongolafamily_sun_accum", 0.0f);
            return;
        }

        // Only while Storm flame is equipped
        sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
            String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
            if (!"Storm".equalsIgnoreCase(ft)) return;

            IFlame.SistemaCaiMode mode = flame.getSistemaCaiMode();
            // A null mode falls back to plain STORM.
            if (mode == null) mode = IFlame.SistemaCaiMode.STORM;

            // STORM + SUN fires from its own accumulator instead of the cone timer.
            if (mode == IFlame.SistemaCaiMode.STORM_SUN) {
                tickStormSun(sp);
                return;
            }

            long next = sp.getPersistentData().m_128454_("vongolafamily_cai_hold_next");
            // A missing next-fire tick reads as 0, so the first tick of a hold fires at once. The
            // Storm Sun path returns before this point and never uses this value.
            if (now < next) return;

            // Smooth hold: fire a cone every 2 ticks
            sp.getPersistentData().m_128356_("vongolafamily_cai_hold_next", now + 2);

            // Any mode other than these two fires the plain cone; STORM_SUN has already returned
            // above.
            switch (mode) {
                case STORM -> fireStormCone(sp);
                case STORM_RAIN -> fireStormRainCone(sp);
                default -> fireStormCone(sp);
            }
        });
    }

    /**
     * HOLD: repeated short-range cone that applies Wither IV to targets in line of sight.
     * Short range: 14.0
     */
    private static void fireStormCone(ServerPlayer sp) {
        ServerLevel level = (ServerLevel) sp.f_19853_;

        double range = 14.0;   // SHORT RANGE
        double step = 0.35;    // smooth
        double startRadius = 0.45;
        double endRadius = 2.4;

        // VERY short hold duration (refreshed repeatedly)
        int witherDuration = 60; // 3 seconds
        int witherAmplifier = 3; // level 4

        // --- Red particle cone ---
        DustParticleOptions redDust = new DustParticleOptions(new Vector3f(1.0f, 0.05f, 0.05f), 1.6f);

        Vec3 look = sp.m_20154_().m_82541_();
        Vec3 start = sp.m_20299_(1.0f).m_82549_(look.m_82490_(0.8));

        for (double d = 0; d <= range; d += step) {
            double t = d / range;
            // The radius grows linearly from 0.45 to 2.4 over the 14-block range; at d 7, t is 0.5
            // and the radius is 0.45 + 1.95 × 0.5 ≈ 1.43. Targets are gathered with a cube of that
            // half-width and then kept only if the player can see them.
            double radius = startRadius + (endRadius - startRadius) * t;
            Vec3 p = start.m_82549_(look.m_82490_(d));

            level.m_8767_(redDust, p.f_82479_, p.f_82480_, p.f_82481_,
                    18,
                    radius * 0.35, radius * 0.25, radius * 0.35,
                    0.01);

            // --- Wither targets inside the cone ---
            AABB box = new AABB(
                    p.f_82479_ - radius, p.f_82480_ - radius, p.f_82481_ - radius,
                    p.f_82479_ + radius, p.f_82480_ + radius, p.f_82481_ + radius
            );

            List<LivingEntity> hits = level.m_6443_(
                    LivingEntity.class, box,
                    e -> e.m_6084_() && e != sp
            );

            for (LivingEntity target : hits) {
                if (!sp.m_142582_(target)) continue;

                // The flags make the effect ambient, hide its particles and keep its icon.
                // Reapplied every 2 ticks, the 60-tick effect runs on about 3 seconds after the
                // hold stops.
                target.m_7292_(new MobEffectInstance(
                        MobEffects.f_19615_,
                        witherDuration,
                        witherAmplifier,
                        true, false, true
                ));
            }
        }
    }

    /**
     * STORM + RAIN: wider cone, Wither II + Slowness III + Weakness II + chip damage at most once per second.
     */
    private static void fireStormRainCone(ServerPlayer sp) {
        // Same sampling as the plain cone but widening to 4.2, with the particles split into two
        // colours of 9 each.
        ServerLevel level = (ServerLevel) sp.f_19853_;

        double range = 14.0;
        double step = 0.35;
        double startRadius = 0.65;
        double endRadius = 4.2;

        int duration = 60;   // 3s, refreshed repeatedly
        int witherAmp = 1;   // Wither II
        int slowAmp = 2;     // Slow III
        int weakAmp = 1;     // Weakness II

        DustParticleOptions redDust = new DustParticleOptions(new Vector3f(1.0f, 0.05f, 0.05f), 1.6f);
        DustParticleOptions blueDust = new DustParticleOptions(new Vector3f(0.15f, 0.35f, 1.0f), 1.6f);

        Vec3 look = sp.m_20154_().m_82541_();
        Vec3 start = sp.m_20299_(1.0f).m_82549_(look.m_82490_(0.8));

        long now = sp.f_19853_.m_46467_();
        // The 20-tick gate is checked and advanced once per cone, before the loop, so every target
        // in this cone takes the 4.0 chip damage and later cones skip it until a second has
        // passed. A target inside several overlapping boxes is passed to the hurt call once per
        // box.
        boolean canChipDamage = now >= sp.getPersistentData().m_128454_("vongolafamily_cai_rain_next_damage");
        if (canChipDamage) {
            sp.getPersistentData().m_128356_("vongolafamily_cai_rain_next_damage", now + 20L);
        }
        DamageSource src = DamageSource.m_19344_(sp);

        for (double d = 0; d <= range; d += step) {
            double t = d / range;
            double radius = startRadius + (endRadius - startRadius) * t;
            Vec3 p = start.m_82549_(look.m_82490_(d));

            level.m_8767_(redDust, p.f_82479_, p.f_82480_, p.f_82481_, 9, radius * 0.35, radius * 0.25, radius * 0.35, 0.01);
            level.m_8767_(blueDust, p.f_82479_, p.f_82480_, p.f_82481_, 9, radius * 0.35, radius * 0.25, radius * 0.35, 0.01);

            AABB box = new AABB(
                    p.f_82479_ - radius, p.f_82480_ - radius, p.f_82481_ - radius,
                    p.f_82479_ + radius, p.f_82480_ + radius, p.f_82481_ + radius
            );

            List<LivingEntity> hits = level.m_6443_(LivingEntity.class, box, e -> e.m_6084_() && e != sp);

            for (LivingEntity target : hits) {
                if (!sp.m_142582_(target)) continue;

                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, duration, witherAmp, true, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, duration, slowAmp, true, false, true));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, duration, weakAmp, true, false, true));

                if (canChipDamage) {
                    target.m_6469_(src, 4.0f);
                }
            }
        }
    }

    private static void tickStormSun(ServerPlayer sp) {
        if (!(sp.f_19853_ instanceof ServerLevel lvl)) return;

        float accum = sp.getPersistentData().m_128457_("vongolafamily_sun_accum");
        // Example: 0.45, then 0.90, then 1.35, which fires one shot and keeps 0.35; over 20 ticks
        // that makes 9 shots.
        accum += SUN_SHOTS_PER_TICK;

        // Whole shots are spent and the fraction is kept. Since the leftover stays below 1, adding
        // 0.45 never reaches 2, so at most one shot fires per tick.
        while (accum >= 1.0f) {
            accum -= 1.0f;

            // Consume 1 gold nugget
            boolean hasNugget = sp.m_150109_().m_36063_(Items.f_42749_.m_7968_());
            // Running out of nuggets ends the hold and zeroes the accumulator, so a later hold
            // starts from nothing.
            if (!hasNugget) {
                sp.getPersistentData().m_128379_("vongolafamily_cai_holding", false);
                sp.getPersistentData().m_128350_("vongolafamily_sun_accum", 0.0f);
                return;
            }

            // Removes exactly one nugget, matching by item only.
            sp.m_150109_().m_36022_(stack -> stack.m_150930_(Items.f_42749_), 1, sp.f_36095_.m_39730_());

            // Fire one Storm Sun shot
            spawnStormSunShot(sp, lvl);
        }

        sp.getPersistentData().m_128350_("vongolafamily_sun_accum", accum);
    }

    private static void spawnStormSunShot(ServerPlayer sp, ServerLevel lvl) {
        StormSunShotEntity shot = new StormSunShotEntity(ModEntities.STORM_SUN_SHOT.get(), lvl);
        shot.m_5602_(sp);

        Vec3 look = sp.m_20154_().m_82541_();

        // small random spread
        double spread = 0.10;
        // Each axis gets an offset of up to ±0.05 before renormalising, so the shot leaves within
        // a few degrees of the look direction.
        Vec3 dir = look.m_82520_(
                (lvl.f_46441_.m_188500_() - 0.5) * spread,
                (lvl.f_46441_.m_188500_() - 0.5) * spread,
                (lvl.f_46441_.m_188500_() - 0.5) * spread
        ).m_82541_();

        // spawn slightly in front of the player
        shot.m_6034_(sp.m_20185_() + dir.f_82479_ * 0.7, sp.m_20188_() - 0.10, sp.m_20189_() + dir.f_82481_ * 0.7);

        // speed
        double speed = 2.6;
        // Velocity is the unit direction scaled to 2.6 per tick.
        shot.m_20256_(dir.m_82490_(speed));

        lvl.m_7967_(shot);
    }

}
