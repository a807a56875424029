/*
 * Runs a hold-and-counter stance driven by the persistent flag vongolafamily_tranquil_hold: while
 * it is true, each server end-of-tick pins the player with the TRANQUIL_SPEED_UUID modifier and
 * zeroed motion. The first hit taken while holding and off cooldown is cancelled, its amount is
 * dealt back to the source along with f_19597_, and the flag is cleared so the next tick removes
 * the modifier. A cooldown 200 counts long is stored and sent to the client.
 */
package com.example.examplemod.events;

import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.SyncAbilityCooldownS2CPacket;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class TranquilRainHandler {
    /**
     * The fixed UUID lets the tick handler find and remove exactly this modifier.
     */
    private static final UUID TRANQUIL_SPEED_UUID = UUID.fromString("2d4e1e2a-0d7d-4c1a-b6ac-88c9b6db8f31");

    private static boolean isHolding(ServerPlayer sp) {
        return sp.getPersistentData().m_128471_("vongolafamily_tranquil_hold");
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        if (!isHolding(sp)) {
            AttributeInstance attr = sp.m_21051_(Attributes.f_22279_);
            if (attr != null && attr.m_22111_(TRANQUIL_SPEED_UUID) != null) {
                attr.m_22120_(TRANQUIL_SPEED_UUID);
            }
            return;
        }

        AttributeInstance attr = sp.m_21051_(Attributes.f_22279_);
        if (attr != null && attr.m_22111_(TRANQUIL_SPEED_UUID) == null) {
            // MULTIPLY_TOTAL with -1.0 scales the total by 1 + (-1) = 0, and the presence check
            // keeps at most one copy on the attribute.
            attr.m_22125_(new AttributeModifier(TRANQUIL_SPEED_UUID, "Tranquil Rain speed lock", -1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }

        sp.m_20334_(0.0D, 0.0D, 0.0D);
        sp.f_19864_ = true; // sync the zeroed velocity to the client
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        if (!isHolding(sp)) return;
        long now = sp.f_19853_.m_46467_();
        long cdUntil = sp.getPersistentData().m_128454_("vongolafamily_tranquil_cd");
        // During cooldown the hit lands normally even while holding.
        if (now < cdUntil) return;

        float amount = event.getAmount();
        event.setCanceled(true);

        Entity attacker = event.getSource().m_7639_();
        // Falls back from m_7639_ to m_7640_; if both are null or not a LivingEntity, the hit is
        // still cancelled and the stance still ends.
        if (attacker == null) attacker = event.getSource().m_7640_();
        if (attacker instanceof LivingEntity le && le.m_6084_()) {
            le.m_6469_(DamageSource.m_19344_(sp), amount);
            le.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 3, 1));
        }

        sp.getPersistentData().m_128379_("vongolafamily_tranquil_hold", false);
        // At now = 1000, cdEnd is 1200.
        long cdEnd = now + 10L * 20L;
        sp.getPersistentData().m_128356_("vongolafamily_tranquil_cd", cdEnd);
        ModMessages.sendToPlayer(new SyncAbilityCooldownS2CPacket(cdEnd), sp);
    }
}
