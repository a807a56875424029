/*
 * Activates a timed ability for a player on the server. tryActivate first resets the player's
 * stamina cap from their stored level and then checks three gates in turn. If all pass, it applies
 * a status effect and two attribute modifiers, then a strike, area damage and random block
 * placement around the player. The modifiers carry fixed UUIDs, so removeAttributeBuffs can find
 * and strip exactly these two.
 */
package com.example.examplemod.ability.lightning;

import com.example.examplemod.ability.stamina.Stamina;
import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.events.PlayerEvents;
import com.example.examplemod.util.LightningGates;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class ThunderSetLogic {

    /**
     * Fixed UUIDs identify these modifiers from one call to the next. Changing them would leave
     * modifiers already on players out of reach of removeAttributeBuffs.
     */
    private static final UUID THUNDER_SET_SPEED_UUID = UUID.fromString("b8e6b5c2-6d1b-4f4c-9a8e-111111111111");
    private static final UUID THUNDER_SET_STRENGTH_UUID = UUID.fromString("c7f9d3a1-91e3-4a88-bbbb-222222222222");

    private static void spawnActivationLightning(ServerLevel level, ServerPlayer player) {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        // The factory may yield null. In that case no bolt is spawned and activation carries on
        // without it.
        if (bolt == null) return;
        bolt.m_6027_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        bolt.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        bolt.m_20879_(player);
        bolt.m_20874_(true);
        level.m_7967_(bolt);
    }

    public static void tryActivate(ServerPlayer player, int hyperWillLevel) {
        // The stamina cap comes from the level stored in persistent data, not from the
        // hyperWillLevel argument. For example, a stored level of 3 gives 100 + 30 = 130, and the
        // bar is then refilled to that cap.
        int hw = player.getPersistentData().m_128451_(PlayerEvents.HW_LEVEL);
        int maxStamina = 100 + hw * 10;
        Stamina.setMax(player, maxStamina);
        Stamina.fillToMax(player);


        // Stamina is reset before these checks, so a refused activation still refills it. The
        // gates run in order, and the first one that fails sends its message and stops.
        if (!LightningGates.isLightningFlame(player)) {
            player.m_5661_(Component.m_237113_("You must be a Lightning flame user."), true);
            return;
        }
        if (!LightningGates.hasThunderHorns(player)) {
            player.m_5661_(Component.m_237113_("Thunder Horns required."), true);
            return;
        }
        // Refusing while the effect is present keeps its duration from restarting and stops the
        // world effects below from firing a second time.
        if (player.m_21023_(ModEffects.THUNDER_SET.get())) {
            player.m_5661_(Component.m_237113_("Thunder Set is already active."), true);
            return;
        }

        // =========================
        // DURATION
        // =========================
        int durationTicks = 2400 + hyperWillLevel * 200;

        // Duration grows by 200 ticks per level from a base of 2400. Level 5 gives 2400 + 1000 =
        // 3400 ticks, about 170 seconds at 20 ticks per second.
        player.m_7292_(new MobEffectInstance(
                ModEffects.THUNDER_SET.get(),
                durationTicks,
                0,
                false,
                false,
                true
        ));

        applyAttributeBuffs(player);

        // World effects need a server-side level. On any other level type, only the status effect
        // and the modifiers apply.
        if (player.f_19853_ instanceof ServerLevel level) {
            spawnActivationLightning(level, player);
            damageNearby(level, player, 6.0, 6.0f);
            igniteNearby(level, player.m_20183_(), 4, 0.10f);
        }
    }

    /**
     * Each modifier is added only when its attribute exists on the player and no modifier with the
     * same UUID is already present, so repeated calls leave one of each. The first multiplies the
     * final value by 1.15, and the second adds a flat 3.0 before multiplication.
     */
    private static void applyAttributeBuffs(ServerPlayer player) {
        if (player.m_21051_(Attributes.f_22279_) != null &&
                player.m_21051_(Attributes.f_22279_).m_22111_(THUNDER_SET_SPEED_UUID) == null) {
            player.m_21051_(Attributes.f_22279_)
                    .m_22118_(new AttributeModifier(THUNDER_SET_SPEED_UUID, "Thunder Set Speed", 0.15,
                            AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
        if (player.m_21051_(Attributes.f_22281_) != null &&
                player.m_21051_(Attributes.f_22281_).m_22111_(THUNDER_SET_STRENGTH_UUID) == null) {
            player.m_21051_(Attributes.f_22281_)
                    .m_22118_(new AttributeModifier(THUNDER_SET_STRENGTH_UUID, "Thunder Set Strength", 3.0,
                            AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Removes by UUID alone, so it works whether or not the modifiers were applied. Attributes the
     * player lacks are skipped.
     */
    public static void removeAttributeBuffs(ServerPlayer player) {
        if (player.m_21051_(Attributes.f_22279_) != null)
            player.m_21051_(Attributes.f_22279_).m_22120_(THUNDER_SET_SPEED_UUID);
        if (player.m_21051_(Attributes.f_22281_) != null)
            player.m_21051_(Attributes.f_22281_).m_22120_(THUNDER_SET_STRENGTH_UUID);
    }

    private static void damageNearby(ServerLevel level, ServerPlayer player, double radius, float damage) {
        // The search area is the player's bounding box grown by the radius on every side, so the
        // reach is a box, not a sphere. With radius 6, targets diagonally off a corner up to about
        // 8.5 blocks from the box can still be hit.
        AABB box = player.m_20191_().m_82400_(radius);
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
                ent -> ent != player && ent.m_6084_())) {
            e.m_6469_(DamageSource.f_19306_, damage);
        }
    }

    /**
     * Rolls once, independently, for every position in a (2·range+1)² × 3 grid around center, with
     * dy running from -1 to 1. Range 4 gives 9 × 9 × 3 = 243 rolls, and chance 0.10 keeps roughly
     * one in ten, about 24 candidates.
     */
    private static void igniteNearby(ServerLevel level, BlockPos center, int range, float chance) {
        for (int dx = -range; dx <= range; dx++) {
            for (int dz = -range; dz <= range; dz++) {
                for (int dy = -1; dy <= 1; dy++) {
                    if (level.f_46441_.m_188501_() > chance) continue;
                    BlockPos ground = center.m_7918_(dx, dy, dz);
                    BlockPos above = ground.m_7494_();
                    // A block is placed at the position above only when that position and the
                    // ground below both pass their level checks.
                    if (level.m_46859_(above) && level.m_8055_(ground).m_60804_(level, ground)) {
                        level.m_7731_(above, Blocks.f_50083_.m_49966_(), 11);
                    }
                }
            }
        }
    }
}
