/*
 * On each server-side end-of-tick per player, feeds stamina through Stamina.add, turns saturation
 * into stamina while the m_21023_ check for THUNDER_SET passes, and sends current and maximum
 * stamina to that player in a throttled SyncStaminaS2CPacket.
 */
package com.example.examplemod.events;

import com.example.examplemod.ability.stamina.Stamina;
import com.example.examplemod.effect.ModEffects;
import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.SyncStaminaS2CPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class StaminaEvents {
    private static final String KEY_NEXT_SYNC = "vongolafamily_stamina_next_sync";

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        boolean thunderSet = sp.m_21023_(ModEffects.THUNDER_SET.get());

        // Regeneration fires only when m_46467_() is a multiple of 20, so THUNDER_SET makes each
        // such step add 3 instead of 2.
        int regenPerSecond = thunderSet ? 3 : 2;
        if (sp.f_19853_.m_46467_() % 20L == 0L) {
            Stamina.add(sp, regenPerSecond);
        }

        if (thunderSet && sp.f_19853_.m_46467_() % 10L == 0L) {
            FoodData food = sp.m_36324_();
            float sat = food.m_38722_();
            // Every 10 counts, one stamina costs up to 0.5 saturation; with 0.3 left, take is 0.3
            // and saturation drops to 0.
            if (sat > 0f && Stamina.getCur(sp) < Stamina.getMax(sp)) {
                float take = Math.min(0.5f, sat);
                food.m_38717_(sat - take);
                Stamina.add(sp, 1);
            }
        }

        long now = sp.f_19853_.m_46467_();
        long next = sp.getPersistentData().m_128454_(KEY_NEXT_SYNC);
        if (now >= next) {
            // Storing now + 10 throttles syncs per player: a send at now = 400 holds the next one
            // until 410.
            sp.getPersistentData().m_128356_(KEY_NEXT_SYNC, now + 10L);
            ModMessages.sendToPlayer(new SyncStaminaS2CPacket(Stamina.getCur(sp), Stamina.getMax(sp)), sp);
        }
    }
}
