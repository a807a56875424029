// Stand-in for Minecraft 1.19.2's ParticleTypes: those the mod spawns.
package net.minecraft.core.particles;

/**
 * Only these eight types exist, built without registering, unlike the game, which registers every
 * particle type.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType("minecraft:flame");
    public static final SimpleParticleType f_123754_ = new SimpleParticleType("minecraft:explosion");
    public static final SimpleParticleType f_123755_ = new SimpleParticleType("minecraft:large_smoke");
    public static final SimpleParticleType f_123769_ = new SimpleParticleType("minecraft:splash");
    public static final SimpleParticleType f_123772_ = new SimpleParticleType("minecraft:sweep_attack");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("minecraft:crit");
    public static final SimpleParticleType f_123810_ = new SimpleParticleType("minecraft:enchanted_hit");
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("minecraft:electric_spark");
}
