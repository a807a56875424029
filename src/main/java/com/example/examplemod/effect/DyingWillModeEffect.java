package com.example.examplemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Given by the Deathperation Pill, with no attribute modifiers of its own.
 */
public class DyingWillModeEffect extends MobEffect {
    public DyingWillModeEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
