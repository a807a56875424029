package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The Lightning Storm bolt: a Storm Sun shot that hits harder. It flies, hurts the living thing it hits and
 * goes, or expires after 60 ticks.
 */
public class LightningStormBoltEntity extends StormSunShotEntity {
    private static final float DAMAGE = 6.0f;

    public LightningStormBoltEntity(EntityType<? extends LightningStormBoltEntity> type, Level level) {
        super(type, level);
        this.setDamage(DAMAGE);
    }
}
