/*
 * Fires a one-shot delayed sword slash for a server player. It fires once world time reaches
 * "vongolafamily_early_summer_fire_tick" while "vongolafamily_early_summer_pending" is set. The
 * tick handler then clears the pending flag and calls fireRealSlash, but only if the flame type is
 * Rain, the held-item check against SHIGURE_SOEN_RYU_SWORD passes and the Shigure form is
 * EARLY_SUMMER_RAIN. fireRealSlash draws a slanted particle line ahead of the player, plays a
 * sound, and deals 10 damage to living entities inside a 90-degree cone up to 5 blocks out.
 */
package com.example.examplemod.events;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.item.ModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class EarlySummerRainHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        if (!sp.getPersistentData().m_128471_("vongolafamily_early_summer_pending")) return;

        long fireTick = sp.getPersistentData().m_128454_("vongolafamily_early_summer_fire_tick");
        long now = sp.f_19853_.m_46467_();
        if (now < fireTick) return;

        // consume (one-shot)
        sp.getPersistentData().m_128379_("vongolafamily_early_summer_pending", false);

        sp.getCapability(FlameCapability.FLAME_CAPABILITY).ifPresent(flame -> {
            // A null flame type becomes "" and so simply fails the Rain match.
            String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
            if (!"Rain".equalsIgnoreCase(ft)) return;

            if (!sp.m_21205_().m_150930_(ModItems.SHIGURE_SOEN_RYU_SWORD.get())) return;
            if (flame.getShigureForm() != IFlame.ShigureForm.EARLY_SUMMER_RAIN) return;

            fireRealSlash(sp);
        });
    }

    private static void fireRealSlash(ServerPlayer sp) {
        if (!(sp.f_19853_ instanceof ServerLevel sl)) return;

        sl.m_8767_(ParticleTypes.f_123769_, sp.m_20185_(), sp.m_20186_() + 1.0, sp.m_20189_(), 20, 0.35, 0.20, 0.35, 0.02);

        // slanted slash line in front of the player
        Vec3 look = sp.m_20154_().m_82541_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        // The line is centred 1.2 units along look and raised by 0.6 of m_20206_.
        Vec3 center = sp.m_20182_().m_82520_(0, sp.m_20206_() * 0.60, 0).m_82549_(look.m_82490_(1.2));

        int points = 18;
        double halfLength = 1.6;
        for (int i = 0; i < points; i++) {
            // With 18 points, t steps by 1/17: i = 0 gives x = -1.6 and y = -0.96, and i = 17
            // gives x = 1.6 and y = 0.96, so the line rises across right.
            double t = (double) i / (points - 1);          // 0..1
            double x = (t * 2.0 - 1.0) * halfLength;       // -L..L
            double y = x * 0.6;                            // arc slant
            Vec3 offset = right.m_82490_(x).m_82520_(0, y, 0);
            Vec3 pos = center.m_82549_(offset);

            sl.m_8767_(ParticleTypes.f_123772_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
            sl.m_8767_(ParticleTypes.f_123769_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
        }
        sl.m_5594_(null, sp.m_20183_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.80f, 1.15f);

        // damage (simple cone in front)
        double range = 5.0;
        double arcDegrees = 90.0;
        // cos(45°) ≈ 0.707, so a target counts when the angle between look and the direction to it
        // is at most half of arcDegrees.
        double arcDotThreshold = Math.cos(Math.toRadians(arcDegrees / 2.0));

        AABB area = sp.m_20191_().m_82377_(range, 2.5, range);
        List<Entity> nearby = sp.f_19853_.m_6249_(sp, area,
                ent -> ent instanceof LivingEntity le && le.m_6084_() && le != sp
        );

        for (Entity e : nearby) {
            LivingEntity target = (LivingEntity) e;
            // Both vectors are normalized, so their dot product is the cosine of the angle between
            // them. A target straight ahead gives about 1.0; one 60 degrees off gives 0.5 and is
            // skipped.
            Vec3 toTarget = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0).m_82546_(sp.m_20182_()).m_82541_();
            double dot = look.m_82526_(toTarget);

            // The box reaches about 7.07 blocks at its horizontal corners, so the distance check
            // trims hits back to range 5.
            if (dot >= arcDotThreshold && target.m_20270_(sp) <= range) {
                target.m_6469_(DamageSource.m_19344_(sp), 10.0f);
            }
        }
    }
}
