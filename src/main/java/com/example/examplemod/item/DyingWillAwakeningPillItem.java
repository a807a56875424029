/*
 * Gives a random flame type through the flame capability only when the stored type is "None", then
 * syncs it to the client and uses up one pill. Every other path returns the stack unchanged.
 */
package com.example.examplemod.item;

import com.example.examplemod.capability.FlameCapability;
import com.example.examplemod.capability.IFlame;
import com.example.examplemod.command.FlameCommand;
import com.example.examplemod.networking.ModMessages;
import com.example.examplemod.networking.packet.SyncFlameDataS2CPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Awakens one of the seven flames, at random, in a player who has none yet; the pill is used up. A player
 * whose flame is already awake keeps the pill.
 */
public class DyingWillAwakeningPillItem extends Item {

    public DyingWillAwakeningPillItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only a ServerPlayer goes on, so the roll and the change happen on the server alone.
        if (!(player instanceof ServerPlayer sp)) return InteractionResultHolder.m_19096_(stack);

        IFlame flame = sp.getCapability(FlameCapability.FLAME_CAPABILITY).orElse(null);
        // A player without the capability keeps the pill.
        if (flame == null) return InteractionResultHolder.m_19100_(stack);
        if (!"None".equals(flame.getFlameType())) {
            // Sent with true, so it shows in the action bar, unlike the announcement below, which
            // is sent with false.
            sp.m_5661_(Component.m_237113_("Your flame has already awakened: " + flame.getFlameType()), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        // The index is drawn from the level's random source against FLAME_TYPES.size(), so any of
        // the seven names can come up.
        String type = FlameCommand.FLAME_TYPES.get(level.f_46441_.m_188503_(FlameCommand.FLAME_TYPES.size()));
        flame.setFlameType(type);
        ModMessages.sendToPlayer(new SyncFlameDataS2CPacket(type, flame.getParticleTimer()), sp);
        sp.m_5661_(Component.m_237113_("Your Dying Will awakened: " + type + " Flame"), false);
        // The stack shrinks only after the type is stored and sent, so neither refusal above uses
        // up a pill.
        stack.m_41774_(1);
        return InteractionResultHolder.m_19096_(stack);
    }
}
