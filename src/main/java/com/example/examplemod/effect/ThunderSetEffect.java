package com.example.examplemod.effect;

import com.example.examplemod.ability.lightning.ThunderSetLogic;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;

/**
 * Fixed category and colour, with no attribute modifiers of its own.
 */
public class ThunderSetEffect extends MobEffect {
    public ThunderSetEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x7CFF7C);
    }

    /**
     * Called when the effect ends, however it ends, so the buffs ThunderSetLogic added go with it.
     */
    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributes, int amplifier) {
        super.m_6386_(entity, attributes, amplifier);
        if (entity instanceof ServerPlayer player) ThunderSetLogic.removeAttributeBuffs(player);
    }
}
