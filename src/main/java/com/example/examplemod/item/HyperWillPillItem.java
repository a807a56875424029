package com.example.examplemod.item;

import com.example.examplemod.effect.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Eaten as food (HYPER_WILL_PILL_FOOD); once eaten it puts the player in Hyper Will Mode.
 */
public class HyperWillPillItem extends Item {
    /**
     * Two minutes of Hyper Will Mode.
     */
    private static final int HYPER_WILL_MODE_TICKS = 20 * 120;

    public HyperWillPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            entity.m_7292_(new MobEffectInstance(ModEffects.HYPER_WILL_MODE.get(), HYPER_WILL_MODE_TICKS));
        }
        return super.m_5922_(stack, level, entity);
    }
}
