package com.example.examplemod.item.custom;

import com.example.examplemod.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * 10-year Bazooka:
 * Activates after a hold duration and gives the player Thunder Horns, equipped on the head if that slot is empty.
 * The horns carry an expiration game tick 10 minutes in the future.
 */
public class TenYearBazookaItem extends Item {

    // Hold duration to trigger in ticks.
    private static final int CHARGE_TICKS = 40; // ~2 seconds
    // Duration = 10 minutes in ticks (20 ticks = 1 second)
    private static final int HORNS_LIFETIME_TICKS = 12_000; // 10 minutes

    // NBT key that stores the expiration game time (world tick count)
    public static final String HORNS_EXPIRE_TICK = "vongolafamily_horns_expire_tick";

    public TenYearBazookaItem(Properties props) {
        super(props);
    }

    /**
     * Paired with the long duration below so the item can be held while charging.
     */
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /**
     * Upper bound of a hold; m_5551_ subtracts timeLeft from this. Set it below CHARGE_TICKS and
     * no hold with a non-negative timeLeft can trigger.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    /**
     * Nothing is consumed here; the count drops only in m_5551_, after the charge check passes.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (level.f_46443_) return;
        if (!(livingEntity instanceof ServerPlayer sp)) return;

        // For example, timeLeft 71960 gives 72000 - 71960 = 40 used ticks, just enough; 71961
        // gives 39 and the bazooka is kept.
        int usedTicks = this.m_8105_(stack) - timeLeft;
        if (usedTicks < CHARGE_TICKS) {
            // Too short, do nothing
            return;
        }

        // Set expiration as an absolute future game tick (persisted in NBT).
        long now = sp.f_19853_.m_46467_();
        // Absolute tick, so the expiry survives saving: now 5000 gives expireAt 17000.
        long expireAt = now + HORNS_LIFETIME_TICKS;

        // Create the hat with expiry stored
        ItemStack horns = new ItemStack(ModItems.THUNDER_HORNS.get());
        // The tag is written before the stack is placed anywhere, so whichever branch below runs,
        // the stack it gets already carries the expiry.
        CompoundTag tag = horns.m_41784_();
        // The key string is stored in saved stacks; changing HORNS_EXPIRE_TICK leaves older horns
        // with no readable expiry.
        tag.m_128356_(HORNS_EXPIRE_TICK, expireAt);

        // Place the item in HEAD slot if empty; else try to put into inventory
        ItemStack head = sp.m_6844_(EquipmentSlot.HEAD);
        if (head.m_41619_()) {
            sp.m_8061_(EquipmentSlot.HEAD, horns);
        } else {
            // When m_36054_ returns false, the horns go to m_36176_ instead.
            if (!sp.m_150109_().m_36054_(horns)) {
                sp.m_36176_(horns, false);
            }
        }

        // consume the activation item (Bazooka)
        stack.m_41774_(1);

        // Play activation sound
        sp.f_19853_.m_5594_(null, sp.m_20183_(), SoundEvents.f_11928_, SoundSource.PLAYERS, 1.2f, 1.0f);
    }
}
