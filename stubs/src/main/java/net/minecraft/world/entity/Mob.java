// Stand-in for Minecraft 1.19.2's Mob: a living entity with hand and armour slots and no AI.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final ItemStack[] equipment = new ItemStack[6];

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        Arrays.fill(equipment, ItemStack.f_41583_);
    }

    @Override public Iterable<ItemStack> m_6168_() { return List.of(equipment).subList(2, 6); }
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return equipment[slot.ordinal()]; }
    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment[slot.ordinal()] = stack; }
    /**
     * Always the right arm here, while the game's Mob gives the left arm for a left-handed mob.
     */
    @Override public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }
}
