// Stand-in for Minecraft 1.19.2's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19306_ = new DamageSource("lightningBolt");
    public static final DamageSource f_19318_ = new DamageSource("generic");
    public static final DamageSource f_19319_ = new DamageSource("magic");
    public static final DamageSource f_19320_ = new DamageSource("wither");
    private final Entity direct, entity;

    public DamageSource(String msgId) { this(msgId, null, null); }

    /**
     * The msgId is dropped here, while the game keeps it for getMsgId and death messages.
     */
    private DamageSource(String msgId, Entity direct, Entity entity) {
        this.direct = direct;
        this.entity = entity;
    }

    public static DamageSource m_19344_(Player player) { return new DamageSource("player", player, player); }
    public static DamageSource m_19370_(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public static DamageSource m_19361_(Entity projectile, Entity thrower) { return new DamageSource("thrown", projectile, thrower); }

    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return entity; }
}
