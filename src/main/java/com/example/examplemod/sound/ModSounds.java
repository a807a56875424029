/*
 * Creates a deferred register for sound events in the vongolafamily namespace and adds one entry,
 * thunder_set. Calling register with an event bus attaches that register, and THUNDER_SET can be
 * resolved only once registration has run.
 */
package com.example.examplemod.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "vongolafamily");

    /**
     * The registry name and the SoundEvent's ResourceLocation share the same id,
     * vongolafamily:thunder_set, so both refer to a single sound.
     */
    public static final RegistryObject<SoundEvent> THUNDER_SET = SOUND_EVENTS.register("thunder_set",
            () -> new SoundEvent(new ResourceLocation("vongolafamily", "thunder_set")));
    
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
