/*
 * Draws a green aura and two horn glows around each server player whose m_21023_ check for
 * THUNDER_SET passes, and plays a quiet ambient sound on its own schedule. Both schedules keep
 * their next due value in the player's persistent data, so each player is timed separately. The
 * aura runs every 2 counts and calls spawnHornGlow for both horns plus spawnHornArc per horn at a
 * 0.30 chance.
 */
package com.example.examplemod.events;

import com.example.examplemod.effect.ModEffects;
import com.mojang.math.Vector3f;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class ThunderSetAuraEvents {
    /**
     * Next value of now at which the aura may be drawn; rewritten to now + 2 on each draw.
     */
    private static final String P_NEXT_AURA_TICK = "vongolafamily_thunder_aura_next";
    // Next tick at which Thunder Set sound should play
    private static final String P_NEXT_SOUND_TICK = "vongolafamily_thunder_aura_sound_next";
    /**
     * THUNDER_DUST sprinkles the body; THUNDER_DUST_HEAD is the larger dust placed at the horn
     * points.
     */
    private static final ParticleOptions THUNDER_DUST =
        new DustParticleOptions(new Vector3f(0.55f, 1.0f, 0.55f), 1.1f);
    private static final ParticleOptions THUNDER_DUST_HEAD =
        new DustParticleOptions(new Vector3f(0.35f, 1.0f, 0.55f), 1.25f);

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        if (!(sp.f_19853_ instanceof ServerLevel sl)) return;
        if (!sp.m_21023_(ModEffects.THUNDER_SET.get())) return;

        long now = sl.m_46467_();
        long nextAura = sp.getPersistentData().m_128454_(P_NEXT_AURA_TICK);
        if (now >= nextAura) {
            sp.getPersistentData().m_128356_(P_NEXT_AURA_TICK, now + 2L);

            for (int i = 0; i < 4; i++) {
                // Spread around the player: a draw of 0.9 gives ox = (0.9 - 0.5) * 0.85 = 0.34,
                // while oy starts 0.2 up and scales with 0.75 of m_20206_().
                double ox = (sl.f_46441_.m_188500_() - 0.5D) * 0.85D;
                double oy = 0.2D + sl.f_46441_.m_188500_() * (sp.m_20206_() * 0.75D);
                double oz = (sl.f_46441_.m_188500_() - 0.5D) * 0.85D;
                double px = sp.m_20185_() + ox;
                double py = sp.m_20186_() + oy;
                double pz = sp.m_20189_() + oz;

                sl.m_8767_(THUNDER_DUST, px, py, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                // Every body point gets dust, then separately may get f_175830_ at a 0.65 chance
                // and f_123797_ at a 0.12 chance.
                if (sl.f_46441_.m_188501_() < 0.65f) {
                    sl.m_8767_(ParticleTypes.f_175830_, px, py, pz, 1, 0.05D, 0.05D, 0.05D, 0.0D);
                }
                if (sl.f_46441_.m_188501_() < 0.12f) {
                    sl.m_8767_(ParticleTypes.f_123797_, px, py, pz, 1, 0.0D, 0.0D, 0.0D, 0.0D);
                }
            }

            Vec3 headPos = sp.m_20182_().m_82520_(0.0D, sp.m_20192_(), 0.0D);
            float yawDeg = sp.m_146908_();
            double yawRad = Math.toRadians(yawDeg);

            // Forward vector in Minecraft yaw space
            Vec3 forward = new Vec3(-Math.sin(yawRad), 0.0D, Math.cos(yawRad)).m_82541_();
            // Right side vector (for left/right horns)
            Vec3 right = new Vec3(Math.cos(yawRad), 0.0D, Math.sin(yawRad)).m_82541_();

            double sideOffset = 0.35D;   // distance from head center to each side
            double forwardOffset = 0.10D; // horns slightly in front of head
            double upOffset = 0.16D;      // slightly above eye level

            // At yaw 0 the left horn sits at headPos + (-0.35, 0.16, 0.10) and the right at
            // headPos + (0.35, 0.16, 0.10).
            Vec3 hornLeft = headPos.m_82549_(right.m_82490_(-sideOffset))
                    .m_82549_(forward.m_82490_(forwardOffset))
                    .m_82520_(0.0D, upOffset, 0.0D);
            Vec3 hornRight = headPos.m_82549_(right.m_82490_(sideOffset))
                    .m_82549_(forward.m_82490_(forwardOffset))
                    .m_82520_(0.0D, upOffset, 0.0D);

            spawnHornGlow(sl, hornLeft);
            spawnHornGlow(sl, hornRight);

            // The two arc rolls are separate, so one draw can arc one horn, both or neither.
            if (sl.f_46441_.m_188501_() < 0.30f) {
                spawnHornArc(sl, hornLeft);
            }
            if (sl.f_46441_.m_188501_() < 0.30f) {
                spawnHornArc(sl, hornRight);
            }
        }

        // Play a subtle ambient sound every 2-5 seconds while the effect is active,
        // tracking the next sound tick per player.
        long nextSound = sp.getPersistentData().m_128454_(P_NEXT_SOUND_TICK);
        // Sits outside the aura block, so it depends only on P_NEXT_SOUND_TICK and can fire on
        // ticks that skip the aura.
        if (now >= nextSound) {
            long delay = 40L + sl.f_46441_.m_188503_(60); // 40..99 ticks
            sp.getPersistentData().m_128356_(P_NEXT_SOUND_TICK, now + delay);
            // Very quiet; vary pitch slightly
            sl.m_5594_(null, sp.m_20183_(), SoundEvents.f_12374_,
                    SoundSource.PLAYERS, 0.35f, 1.6f + (sl.f_46441_.m_188501_() * 0.25f));
        }
    }

    /**
     * Per horn: two THUNDER_DUST_HEAD particles with 0.06 spread, plus one f_175830_ at a 0.85
     * chance.
     */
    private static void spawnHornGlow(ServerLevel sl, Vec3 hornPos) {
        sl.m_8767_(THUNDER_DUST_HEAD,
                hornPos.f_82479_, hornPos.f_82480_, hornPos.f_82481_,
                2, 0.06D, 0.06D, 0.06D, 0.0D);

        if (sl.f_46441_.m_188501_() < 0.85f) {
            sl.m_8767_(ParticleTypes.f_175830_,
                    hornPos.f_82479_, hornPos.f_82480_, hornPos.f_82481_,
                    1, 0.02D, 0.02D, 0.02D, 0.0D);
        }
    }

    /**
     * One f_123810_ always, plus f_123797_ at a 0.4 chance, which with the caller's 0.30 gate
     * comes to 0.12 per horn per draw.
     */
    private static void spawnHornArc(ServerLevel sl, Vec3 hornPos) {
        sl.m_8767_(ParticleTypes.f_123810_,
                hornPos.f_82479_, hornPos.f_82480_, hornPos.f_82481_,
                1, 0.03D, 0.03D, 0.03D, 0.0D);
        if (sl.f_46441_.m_188501_() < 0.4f) {
            sl.m_8767_(ParticleTypes.f_123797_,
                    hornPos.f_82479_, hornPos.f_82480_, hornPos.f_82481_,
                    1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }
}
