// Stand-in for Minecraft 1.19.2's DustParticleOptions.
package net.minecraft.core.particles;

import com.mojang.math.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private static final ParticleType<DustParticleOptions> DUST = new ParticleType<>("minecraft:dust");

    /**
     * Discards colour and scale the game keeps.
     */
    public DustParticleOptions(Vector3f color, float scale) {}

    @Override public ParticleType<DustParticleOptions> m_6012_() { return DUST; }
}
