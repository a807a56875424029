/*
 * A thrown projectile that hurts a living, alive target by `damage` on contact. It is discarded on
 * any entity hit, any block hit, or once its age passes 60. On a `ServerLevel` it sends a small
 * particle burst at its position every tick.
 */
package com.example.examplemod.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Projectile shot for Storm Sun.
 * It trails particles, deals damage on hit, stops at a block and expires after 60 ticks.
 */
public class StormSunShotEntity extends ThrowableItemProjectile {
    /**
     * Default damage; `setDamage` replaces it with no clamping, so zero or negative values are
     * passed on as given.
     */
    private float damage = 3.0f;

    public StormSunShotEntity(EntityType<? extends StormSunShotEntity> type, Level level) {
        super(type, level);
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    @Override
    protected Item m_7881_() {
        // Item required by ThrowableItemProjectile.
        return Items.f_42613_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.f_19853_ instanceof ServerLevel sl) {
            sl.m_8767_(ParticleTypes.f_123744_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, 0.02, 0.02, 0.02, 0.0);
        }

        // Strictly greater than 60, so the shot is discarded on the tick its age reaches 61.
        if (this.f_19797_ > 60) {
            this.m_146870_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (this.f_19853_.f_46443_) return;

        Entity target = result.m_82443_();
        Entity owner = this.m_37282_();

        if (target instanceof LivingEntity living && living.m_6084_()) {
            // The hit is credited to the owner only when the owner is a `LivingEntity`; otherwise
            // a fixed `DamageSource` constant is used.
            DamageSource src = (owner instanceof LivingEntity shooter)
                    ? DamageSource.m_19361_(this, shooter)
                    : DamageSource.f_19319_;
            living.m_6469_(src, damage);
        }

        this.m_146870_();
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        // A wall or the ground ends the shot on the server, as an entity hit does.
        if (!this.f_19853_.f_46443_) this.m_146870_();
    }
}
