/*
 * Drives a sustained charge for a server player while the
 * "vongolafamily_electtrico_cornata_active" flag is set. Each end-phase tick, it re-checks that
 * Thunder Set is on, the flame type is Lightning or Thunder, and ELECTTRICO_CORNATA is the
 * selected move; if any check fails, stop clears the flags. While running, it takes 20 stamina on
 * every world tick divisible by 20 and pushes the player along the look vector. It also emits
 * particles and, at most once per 4 ticks, deals 2 damage to living entities in a box ahead. State
 * between ticks lives only in persistent-data keys.
 */
package com.example.examplemod.events;

import com.example.examplemod.ability.stamina.Stamina;
import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class ElecttricoCornataTick {

    private static final String KEY_ACTIVE = "vongolafamily_electtrico_cornata_active";
    private static final String KEY_LAST_DMG = "vongolafamily_electtrico_last_dmg_tick";
    private static final String KEY_SOUND_PLAYED = "vongolafamily_electtrico_cornata_sound_played";

    // Stamina cost per second of use
    private static final int STAMINA_PER_SECOND = 20;
    /**
     * This is used as a modulus on world time, so the drain lands on world-time multiples of 20
     * rather than 20 ticks after activation.
     */
    private static final int TICKS_PER_SECOND = 20;

    private static MobEffect getThunderSetEffect() {
        // Use ForgeRegistries registry:
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("vongolafamily", "thunder_set"));
    }

    /**
     * Any one source is enough: the registered thunder_set effect if m_21023_ reports it, or else
     * any of three boolean keys, checked in order.
     */
    private static boolean isThunderSetActive(ServerPlayer sp) {
        MobEffect effect = getThunderSetEffect();
        if (effect != null && sp.m_21023_(effect)) return true;

        // Fallback flags in persistent data:
        if (sp.getPersistentData().m_128471_("vongolafamily_thunder_set_active")) return true;
        if (sp.getPersistentData().m_128471_("vongolafamily_thunder_set")) return true;
        if (sp.getPersistentData().m_128471_("thunder_set_active")) return true;

        return false;
    }

    /**
     * KEY_LAST_DMG is not reset, so a restart within 4 ticks of the last hit waits out the rest of
     * that interval before dealing damage.
     */
    private static void stop(ServerPlayer sp) {
        sp.getPersistentData().m_128379_(KEY_ACTIVE, false);
        sp.getPersistentData().m_128379_(KEY_SOUND_PLAYED, false);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        if (!sp.getPersistentData().m_128471_(KEY_ACTIVE)) return;

        // Require Thunder/Lightning + Thunder Set + selected Cornata
        if (!isThunderSetActive(sp)) {
            stop(sp);
            return;
        }

        // If the capability is absent, map yields nothing, orElse gives false, and the move stops.
        boolean ok = sp.getCapability(FlameCapability.FLAME_CAPABILITY).map(flame -> {
            String ft = flame.getFlameType() == null ? "" : flame.getFlameType();
            boolean isLightning = ("Lightning".equalsIgnoreCase(ft) || "Thunder".equalsIgnoreCase(ft));
            boolean isCornataSelected = flame.getLightningMove() == IFlame.LightningMove.ELECTTRICO_CORNATA;
            return isLightning && isCornataSelected;
        }).orElse(false);

        if (!ok) {
            stop(sp);
            return;
        }

        long now = sp.f_19853_.m_46467_();

        // Stamina drain once per second
        if (now % TICKS_PER_SECOND == 0) {
            // Example: if activated at world time 1005, the first drain comes at 1020 and the next
            // at 1040. A false result from Stamina.consume ends the move on that tick, before any
            // movement or damage.
            if (!Stamina.consume(sp, STAMINA_PER_SECOND)) {
                stop(sp);
                return;
            }
        }

        // Constant forward sprint
        Vec3 look = sp.m_20154_().m_82541_();

        double speed = 1.25;
        // The vertical component is kept from m_20184_ and only the horizontal ones are set; a
        // look of (0.6, 0, 0.8) gives (0.75, unchanged, 1.0).
        sp.m_20334_(look.f_82479_ * speed, sp.m_20184_().f_82480_, look.f_82481_ * speed);
        sp.f_19864_ = true;

        // Simple lightning aura visuals (cheap)
        if (sp.f_19853_ instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_175830_, sp.m_20185_(), sp.m_20186_() + 1.0, sp.m_20189_(),
                    6, 0.35, 0.35, 0.35, 0.08);
        }

        // Contact damage + invuln fix: check every 4 ticks
        long lastDmg = sp.getPersistentData().m_128454_(KEY_LAST_DMG);
        // Example: a hit at tick 100 stores 100, so the next hits come at 104, 108 and so on while
        // targets stay in the box.
        if (now - lastDmg >= 4) {
            sp.getPersistentData().m_128356_(KEY_LAST_DMG, now);

            // Hitbox in front
            double reach = 2.8;
            // The box is the player's box shifted 2.8 along look, then grown by 1.0 on the
            // horizontal axes and 0.8 vertically.
            AABB hitBox = sp.m_20191_().m_82369_(look.m_82490_(reach)).m_82377_(1.0, 0.80, 1.0);

            List<Entity> targets = sp.f_19853_.m_6249_(sp, hitBox,
                    ent -> ent instanceof LivingEntity le && le.m_6084_() && le != sp);

            for (Entity e : targets) {
                // The cast holds because the query's predicate admits only LivingEntity instances
                // other than the player.
                LivingEntity le = (LivingEntity) e;

                // BREAK INVINCIBILITY FRAMES so hits always register
                le.f_19802_ = 0;

                // 1 heart
                le.m_6469_(DamageSource.m_19344_(sp), 2.0f);
            }
        }
    }
}
