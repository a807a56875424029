/*
 * Uses up one pill per use and applies DYING_WILL_MODE for 1200 ticks (20 × 60), doing the work
 * only on the server side of the level.
 */
package com.example.examplemod.item;

import com.example.examplemod.effect.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Used up on use, putting the player in Dying Will Mode.
 */
public class DeathperationPillItem extends Item {
    /**
     * One minute of Dying Will Mode.
     */
    private static final int DYING_WILL_MODE_TICKS = 20 * 60;

    public DeathperationPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // This guard makes sure the effect is added and the stack shrunk once, not once on each
        // side.
        if (!level.f_46443_) {
            player.m_7292_(new MobEffectInstance(ModEffects.DYING_WILL_MODE.get(), DYING_WILL_MODE_TICKS));
            // Shrinks by one, so a stack of 3 leaves 2.
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19096_(stack);
    }
}
