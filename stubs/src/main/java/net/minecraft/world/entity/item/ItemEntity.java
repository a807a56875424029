// Stand-in for Minecraft 1.19.2's ItemEntity: a dropped stack that falls, rises out of a block it is in, and is picked up by a player touching it.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay = 10;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }

    /**
     * Never despawns or merges with nearby dropped stacks, unlike the game's ItemEntity, which
     * discards itself after about five minutes.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
        if (f_19853_.m_8055_(m_20183_()).m_60804_(f_19853_, m_20183_())) m_6034_(m_20185_(), m_20183_().m_123342_() + 1, m_20189_());
        m_6478_(MoverType.SELF, m_20184_().m_82520_(0, -0.04, 0));
        m_20256_(m_20184_().m_82520_(0, -0.04, 0).m_82490_(0.98));
    }

    @Override
    public void m_6123_(Player player) {
        if (pickupDelay == 0 && player.m_150109_().m_36054_(item)) m_146870_();
    }

    @Override protected void m_8097_() {}
    /**
     * Saves and loads nothing, though the game keeps the stack here.
     */
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
}
