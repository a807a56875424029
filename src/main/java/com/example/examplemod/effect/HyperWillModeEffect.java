/*
 * Mob effect that attaches two MULTIPLY_TOTAL modifiers of 1.30 to the attributes f_22279_ and
 * f_22281_. It returns false from m_6584_ for every duration and amplifier.
 */
package com.example.examplemod.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class HyperWillModeEffect extends MobEffect {

    /**
     * Fixed UUIDs give each modifier a stable identity, so reapplying the effect replaces the same
     * modifier instead of stacking a new one.
     */
    private static final UUID SPEED_UUID  = UUID.fromString("8c0a9b7b-2a77-4d24-8f63-2f4c3e8d8f31");
    private static final UUID DAMAGE_UUID = UUID.fromString("a4f4d7c0-2d4b-4a1f-a6ab-4c5b2b7a3a10");

    public HyperWillModeEffect(MobEffectCategory category, int color) {
        super(category, color);

        this.m_19472_(Attributes.f_22279_,  SPEED_UUID.toString(),  1.30D, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.m_19472_(Attributes.f_22281_, DAMAGE_UUID.toString(), 1.30D, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }
}
