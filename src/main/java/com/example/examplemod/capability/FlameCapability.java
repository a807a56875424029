package com.example.examplemod.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class FlameCapability {
    public static final Capability<IFlame> FLAME_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    /**
     * Registered on the mod bus as a class, so only its static handler is subscribed.
     */
    public static class Event {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(IFlame.class);
        }
    }
}
