/*
 * A living body that stays in place and discards itself after `maxLifeTicks` server ticks. Owner
 * UUID and name live in synced entity data, so the display name can use the owner's name.
 * Equipment is kept in a six-entry array read and written through the slot switches. Owner data
 * and both life counters are written to and read back from the entity tag.
 */
package com.example.examplemod.entity;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * A stationary clone of a player that disappears after a set lifetime.
 *
 * RULES:
 * - Damage is disabled.
 * - Not pushable and does not push others.
 * - Shows the owner's name and an equipment snapshot.
 */
public class PlayerCloneEntity extends LivingEntity {
    /**
     * The synced name is set to "" in `m_8097_`, and `setOwnerProfile` stores "" for a null name,
     * so `getOwnerName` returns "" rather than null.
     */
    private static final EntityDataAccessor<String> OWNER_NAME =
            SynchedEntityData.m_135353_(PlayerCloneEntity.class, EntityDataSerializers.f_135030_);

    /**
     * Kept as an `Optional`, so an unset owner is `Optional.empty()`, which `getOwnerUUID` turns
     * into null.
     */
    private static final EntityDataAccessor<Optional<UUID>> OWNER_UUID =
            SynchedEntityData.m_135353_(PlayerCloneEntity.class, EntityDataSerializers.f_135041_);

    /**
     * Counted only on the server side in `m_8119_`, and saved as "Life" so a reload resumes the
     * count.
     */
    private int lifeTicks = 0;
    /**
     * Default lifetime of 100 ticks, replaced by `setMaxLifeTicks` or by a saved "MaxLife" value.
     */
    private int maxLifeTicks = 100;

    // Equipment snapshot, indexed by slot.
    private final ItemStack[] equipment = new ItemStack[]{
            ItemStack.f_41583_, // MAINHAND
            ItemStack.f_41583_, // OFFHAND
            ItemStack.f_41583_, // FEET
            ItemStack.f_41583_, // LEGS
            ItemStack.f_41583_, // CHEST
            ItemStack.f_41583_  // HEAD
    };

    public PlayerCloneEntity(EntityType<? extends PlayerCloneEntity> type, Level level) {
        super(type, level);
        this.f_19794_ = false;
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(OWNER_NAME, "");
        this.f_19804_.m_135372_(OWNER_UUID, Optional.empty());
    }

    /**
     * Null arguments are mapped to an empty `Optional` and "", so the synced values are never
     * null.
     */
    public void setOwnerProfile(UUID uuid, String name) {
        this.f_19804_.m_135381_(OWNER_UUID, Optional.ofNullable(uuid));
        this.f_19804_.m_135381_(OWNER_NAME, name == null ? "" : name);
    }

    public UUID getOwnerUUID() {
        return this.f_19804_.m_135370_(OWNER_UUID).orElse(null);
    }

    public String getOwnerName() {
        return this.f_19804_.m_135370_(OWNER_NAME);
    }

    /**
     * Values below 1 become 1, e.g. 0 or -5 gives 1, so `lifeTicks` reaches the limit on the first
     * server tick and the clone is discarded.
     */
    public void setMaxLifeTicks(int ticks) {
        this.maxLifeTicks = Math.max(1, ticks);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // No autonomous movement.
        this.m_20334_(0, 0, 0);
        this.m_6478_(MoverType.SELF, this.m_20184_());

        // Forces the `STANDING` pose back on any tick that finds another pose.
        if (this.m_20089_() != Pose.STANDING) {
            this.m_20124_(Pose.STANDING);
        }

        // Only runs where `f_19853_.f_46443_` is false, so each tick is counted once. With the
        // default of 100, `lifeTicks` hits 100 on the 100th such tick and `m_146870_` is called.
        if (!this.f_19853_.f_46443_) {
            lifeTicks++;
            if (lifeTicks >= maxLifeTicks) {
                this.m_146870_();
            }
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    protected void m_7324_(Entity other) {
        // No push responses.
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public Iterable<ItemStack> m_6168_() {
        // Armor slots: feet, legs, chest, head.
        return List.of(equipment[2], equipment[3], equipment[4], equipment[5]);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Maps each of the six slots to its fixed array index; the order must match `m_8061_` and
        // the array's layout.
        return switch (slot) {
            case MAINHAND -> equipment[0];
            case OFFHAND -> equipment[1];
            case FEET -> equipment[2];
            case LEGS -> equipment[3];
            case CHEST -> equipment[4];
            case HEAD -> equipment[5];
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        // A null stack is stored as the empty-stack constant, so `m_6844_` never returns null for
        // a slot.
        ItemStack copy = stack == null ? ItemStack.f_41583_ : stack.m_41777_();
        switch (slot) {
            case MAINHAND -> equipment[0] = copy;
            case OFFHAND -> equipment[1] = copy;
            case FEET -> equipment[2] = copy;
            case LEGS -> equipment[3] = copy;
            case CHEST -> equipment[4] = copy;
            case HEAD -> equipment[5] = copy;
        }
    }

    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.getOwnerUUID() != null) {
            tag.m_128362_("OwnerUUID", this.getOwnerUUID());
        }
        tag.m_128359_("OwnerName", this.getOwnerName());
        tag.m_128405_("MaxLife", maxLifeTicks);
        tag.m_128405_("Life", lifeTicks);
    }

    @Override
    public Component m_7755_() {
        String n = getOwnerName();
        if (n != null && !n.isEmpty()) {
            return Component.m_237113_(n);
        }
        return super.m_7755_();
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("OwnerUUID")) {
            this.f_19804_.m_135381_(OWNER_UUID, Optional.of(tag.m_128342_("OwnerUUID")));
        }
        if (tag.m_128441_("OwnerName")) {
            this.f_19804_.m_135381_(OWNER_NAME, tag.m_128461_("OwnerName"));
        }
        if (tag.m_128441_("MaxLife")) {
            this.maxLifeTicks = tag.m_128451_("MaxLife");
        }
        if (tag.m_128441_("Life")) {
            this.lifeTicks = tag.m_128451_("Life");
        }
    }

    @Override
    public Packet<?> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
