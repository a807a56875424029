// Stand-in for Minecraft 1.19.2's SimpleParticleType.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /**
     * Takes an id string; the game's constructor takes an override-limiter flag instead.
     */
    SimpleParticleType(String id) { super(id); }

    @Override public SimpleParticleType m_6012_() { return this; }
}
