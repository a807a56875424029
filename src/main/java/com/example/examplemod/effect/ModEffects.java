/*
 * Declares the mod's three mob effects in a deferred register under the vongolafamily namespace
 * and attaches that register to an event bus.
 */
package com.example.examplemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * Entries are suppliers, so each effect object is built only when the registry fires. Calling
     * get() on the RegistryObjects before then fails.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "vongolafamily");

    public static final RegistryObject<MobEffect> DYING_WILL_MODE =
            MOB_EFFECTS.register("dying_will_mode", () -> new DyingWillModeEffect(MobEffectCategory.BENEFICIAL, 0xFF6600));
    public static final RegistryObject<MobEffect> HYPER_WILL_MODE =
            MOB_EFFECTS.register("hyper_will_mode", () -> new HyperWillModeEffect(MobEffectCategory.BENEFICIAL, 0x1E3CFF));
    public static final RegistryObject<MobEffect> THUNDER_SET =
            MOB_EFFECTS.register("thunder_set", ThunderSetEffect::new);

    /**
     * Must be called once with the mod event bus during setup, or none of the three effects gets
     * registered.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
