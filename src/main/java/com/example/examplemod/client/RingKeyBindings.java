/*
 * Creates the two key mappings as public constants and registers both on the client's mod bus,
 * which is what makes them appear, rebindable, in the controls screen.
 */
package com.example.examplemod.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's two keys: the ring ability (tap, hold, or with sneak to cycle) and the secondary ability.
 */
@Mod.EventBusSubscriber(modid = "vongolafamily", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class RingKeyBindings {
    /**
     * Translation key under which both mappings are grouped in the controls list.
     */
    private static final String CATEGORY = "key.categories.vongolafamily";
    /**
     * Default key codes only; a player's rebinding replaces them.
     */
    private static final int KEY_R = 82;
    private static final int KEY_G = 71;

    public static final KeyMapping ACTIVATE_RING_ABILITY = new KeyMapping("key.vongolafamily.activate_ring_ability", KEY_R, CATEGORY);
    public static final KeyMapping ACTIVATE_SECONDARY_ABILITY = new KeyMapping("key.vongolafamily.activate_secondary_ability", KEY_G, CATEGORY);

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(ACTIVATE_RING_ABILITY);
        event.register(ACTIVATE_SECONDARY_ABILITY);
    }
}
