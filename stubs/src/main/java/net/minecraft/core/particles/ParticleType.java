// Stand-in for Minecraft 1.19.2's ParticleType.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
    private final String id;

    ParticleType(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
