/*
 * Draws thruster particles from both hands while the player has the f_35935_ flag from m_150110_
 * set, has the HYPER_WILL_MODE effect and has the Sky flame. Each client tick checks those three
 * conditions and returns on the first that fails. The tick then works out two hand points from the
 * look direction, and spawnThrusterAt emits three particles at each point.
 */
package com.example.examplemod.client;

import com.example.examplemod.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", value = Dist.CLIENT)
public class SkyFlightParticlesClient {

    private static boolean wasFlying = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so there is one spawn pass per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        ClientLevel level = mc.f_91073_;
        if (player == null || level == null) return;

        boolean flying = player.m_150110_().f_35935_;

        if (!flying) {
            return;
        }

        if (!player.m_21023_(ModEffects.HYPER_WILL_MODE.get())) {
            return;
        }

        String flameType = ClientFlameData.getFlameType();
        if (flameType == null || !"Sky".equalsIgnoreCase(flameType)) {
            return;
        }
        spawnHandThrusters(level, player);
    }

    private static void spawnHandThrusters(ClientLevel level, LocalPlayer player) {
        // forward is the normalized look vector. right is forward crossed with world up, so it
        // lies flat and points to the player's right.
        Vec3 forward = player.m_20154_().m_82541_();
        Vec3 up = new Vec3(0, 1, 0);

        Vec3 right = forward.m_82537_(up).m_82541_();
        // Looking straight up or down leaves no usable cross product
        if (right.m_82556_() < 1.0E-6) {
            right = new Vec3(1, 0, 0);
        }

        // Both hands start 0.95 above the player's position.
        Vec3 base = new Vec3(player.m_20185_(), player.m_20186_() + 0.95, player.m_20189_());

        double side = 0.45;
        double fwd = 0.42;

        // Each hand is 0.45 to the side and 0.42 ahead. Facing +Z, right is (-1,0,0), so the left
        // hand lands at base + (0.45, 0, 0.42) and the right hand at base + (-0.45, 0, 0.42).
        Vec3 leftHand = base.m_82546_(right.m_82490_(side)).m_82549_(forward.m_82490_(fwd));
        Vec3 rightHand = base.m_82549_(right.m_82490_(side)).m_82549_(forward.m_82490_(fwd));

        spawnThrusterAt(level, leftHand.f_82479_, leftHand.f_82480_, leftHand.f_82481_);
        spawnThrusterAt(level, rightHand.f_82479_, rightHand.f_82480_, rightHand.f_82481_);
    }

    private static void spawnThrusterAt(ClientLevel level, double x, double y, double z) {
        // Particles start 0.08 below the hand point.
        double spawnY = y - 0.08;

        // Three particles per hand gives six per tick.
        for (int i = 0; i < 3; i++) {
            // Each draw has 0.5 taken away to centre it on zero. For draws in 0 to 1, positions
            // spread up to ±0.03 sideways and ±0.015 vertically.
            double ox = (level.f_46441_.m_188500_() - 0.5) * 0.06;
            double oy = (level.f_46441_.m_188500_() - 0.5) * 0.03;
            double oz = (level.f_46441_.m_188500_() - 0.5) * 0.06;

            double vx = (level.f_46441_.m_188500_() - 0.5) * 0.01;
            // For draws in 0 to 1, vy falls between -0.04 and -0.03, so each particle drifts
            // downward while its sideways speed stays under 0.005.
            double vy = -0.03 - level.f_46441_.m_188500_() * 0.01;
            double vz = (level.f_46441_.m_188500_() - 0.5) * 0.01;

            level.m_6485_(ParticleTypes.f_123744_, true,
                    x + ox, spawnY + oy, z + oz,
                    vx, vy, vz);
        }
    }
}
