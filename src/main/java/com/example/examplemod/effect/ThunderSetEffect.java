package com.example.examplemod.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Fixed category and colour, with no attribute modifiers of its own.
 */
public class ThunderSetEffect extends MobEffect {
    public ThunderSetEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x7CFF7C);
    }
}
