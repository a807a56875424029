/*
 * Clears a server player's hold-style ability flags when its "vongolafamily_hold_hb" heartbeat
 * timestamp goes stale, so a Cornata run kept alive by ElecttricoCornataTick stops on its next
 * tick.
 */
package com.example.examplemod.events;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily")
public class HoldAbilityServerTick {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        long now = sp.f_19853_.m_46467_();
        CompoundTag tag = sp.getPersistentData();

        long lastHb = tag.m_128454_("vongolafamily_hold_hb");

        // The test is strictly greater: with a timeout of 10 and a heartbeat at 100, tick 110
        // keeps the flags and tick 111 clears them. The clear repeats every tick until a newer
        // heartbeat arrives.
        if (now - lastHb > SistemaCaiHoldServerTick.HB_TIMEOUT_TICKS) { // ~0.5s if no heartbeat
            emergencyClear(tag);
        }
    }

    private static void emergencyClear(CompoundTag tag) {
        tag.m_128379_("vongolafamily_tranquil_hold", false);
        tag.m_128379_("vongolafamily_rainy10_hold", false);
        tag.m_128379_("vongolafamily_electtrico_cornata_active", false);
    }
}
