/*
 * Deletes THUNDER_HORNS stacks whose stored expiry has been reached, scanning the head slot and
 * then every slot of the m_150109_ container on each server end-of-tick. Matching stacks are
 * replaced with ItemStack.f_41583_. If any were replaced, the player gets one sound, a particle
 * burst about 1.8 above their position and the Component text through m_5661_, however many stacks
 * went.
 */
package com.example.examplemod.events;

import com.example.examplemod.item.ModItems;
import com.example.examplemod.item.custom.TenYearBazookaItem;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ThunderHornsExpireTick {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        long now = sp.f_19853_.m_46467_();
        // Either scan can set this, so the feedback below runs at most once per tick.
        boolean brokeHorns = false;

        ItemStack head = sp.m_6844_(EquipmentSlot.HEAD);
        if (isExpiredHorns(head, now)) {
            sp.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
            brokeHorns = true;
        }

        for (int i = 0; i < sp.m_150109_().m_6643_(); i++) {
            ItemStack s = sp.m_150109_().m_8020_(i);
            if (isExpiredHorns(s, now)) {
                sp.m_150109_().m_6836_(i, ItemStack.f_41583_);
                brokeHorns = true;
            }
        }

        if (brokeHorns && sp.f_19853_ instanceof ServerLevel lvl) {
            lvl.m_5594_(null, sp.m_20183_(), SoundEvents.f_11983_, SoundSource.PLAYERS, 1.6f, 1.0f);
            lvl.m_8767_(ParticleTypes.f_123754_,
                    sp.m_20185_(), sp.m_20186_() + 1.8, sp.m_20189_(),
                    16, 0.25, 0.25, 0.25, 0.05);
            sp.m_5661_(Component.m_237113_("Your Thunder Horns have been sent back to 10 years from now"), true);
        }
    }

    /**
     * Returns true only when the stack fails the m_41619_ check, is THUNDER_HORNS, has a tag, and
     * its HORNS_EXPIRE_TICK value is positive and no greater than now; a stored 0 or less never
     * expires, and a value of 500 breaks from now = 500 on.
     */
    private static boolean isExpiredHorns(ItemStack stack, long now) {
        if (stack.m_41619_()) return false;
        if (!stack.m_150930_(ModItems.THUNDER_HORNS.get())) return false;
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return false;
        long expire = tag.m_128454_(TenYearBazookaItem.HORNS_EXPIRE_TICK);
        return expire > 0L && now >= expire;
    }
}
