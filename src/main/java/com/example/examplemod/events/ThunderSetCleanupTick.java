/*
 * Once per 20 counts of m_46467_(), looks up the thunder_set effect in the Forge registry and, for
 * a server player whose m_21023_ check passes for it, hands the effect to m_21195_ unless
 * FlameCapability reports a Lightning or Thunder flame type.
 */
package com.example.examplemod.events;

import com.example.examplemod.capability.FlameCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "vongolafamily", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ThunderSetCleanupTick {
    private static final ResourceLocation THUNDER_SET_ID = new ResourceLocation("vongolafamily", "thunder_set");

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;
        // Every second
        if (sp.f_19853_.m_46467_() % 20 != 0) return;
        MobEffect thunderSet = ForgeRegistries.MOB_EFFECTS.getValue(THUNDER_SET_ID);
        // An unregistered effect ends the check, so nothing is touched.
        if (thunderSet == null) return;
        if (!sp.m_21023_(thunderSet)) return;

        // A null flame type counts as empty, and a player without the capability yields false, so
        // both lose the effect; matching ignores case, so thunder passes.
        boolean isLightning = sp.getCapability(FlameCapability.FLAME_CAPABILITY)
                .map(f -> {
                    String ft = f.getFlameType() == null ? "" : f.getFlameType();
                    return "Lightning".equalsIgnoreCase(ft) || "Thunder".equalsIgnoreCase(ft);
                }).orElse(false);

        if (!isLightning) {
            sp.m_21195_(thunderSet);
        }
    }
}
