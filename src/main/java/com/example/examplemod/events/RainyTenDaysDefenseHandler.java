/*
 * While a persistent hold flag is set, holds the player in place and cancels all damage to them,
 * then removes the movement lock once the flag clears. The flag is re-read every tick, so a change
 * takes effect within one tick.
 */
package com.example.examplemod.events;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class RainyTenDaysDefenseHandler {

    /**
     * A fixed id lets the tick handler find and remove the exact modifier it added.
     */
    private static final UUID RAINY_SPEED_UUID = UUID.fromString("6b8cc3d1-7fd8-4c63-9fd2-4f1a2e1e66a1");

    private static boolean isHolding(ServerPlayer sp) {
        return sp.getPersistentData().m_128471_("vongolafamily_rainy10_hold");
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        if (!isHolding(sp)) {
            // remove speed lock if active
            AttributeInstance attr = sp.m_21051_(Attributes.f_22279_);
            // Checked first so the removal runs only while the lock is actually present.
            if (attr != null && attr.m_22111_(RAINY_SPEED_UUID) != null) {
                attr.m_22120_(RAINY_SPEED_UUID);
            }
            return;
        }

        // freeze + speed = 0
        AttributeInstance attr = sp.m_21051_(Attributes.f_22279_);
        // Added only when absent, so the modifier is applied once. MULTIPLY_TOTAL with -1.0
        // multiplies speed by 1 + (-1) = 0, so any base speed ends at 0.
        if (attr != null && attr.m_22111_(RAINY_SPEED_UUID) == null) {
            attr.m_22125_(new AttributeModifier(
                    RAINY_SPEED_UUID,
                    "Rainy Ten Days speed lock",
                    -1.0, // 100% reduce
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            ));
        }

        // immobilize
        sp.m_20334_(0, 0, 0);
        sp.f_19864_ = true;
    }

    /**
     * Block ALL damage incoming to the player while defending.
     * (Includes fall damage + fire + drowning etc.)
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Cancelling drops the damage whatever its source, and only for server players holding the
        // flag.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!isHolding(sp)) return;

        event.setCanceled(true);
    }
}
