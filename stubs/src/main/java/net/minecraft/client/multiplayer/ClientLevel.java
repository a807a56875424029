// Stand-in for Minecraft 1.19.2's ClientLevel: its particles and local sounds reach the host's console.
package net.minecraft.client.multiplayer;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import standin.Console;

public class ClientLevel extends Level {
    public ClientLevel(long seed) { super(true, seed); }

    /**
     * Position and velocity are ignored, and no particle is spawned as the game would.
     */
    public void m_6485_(ParticleOptions particle, boolean alwaysShow, double x, double y, double z, double vx, double vy, double vz) {
        Console.count("particles", particle.m_6012_().toString(), 1);
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delayed) {
        Console.count("sounds", sound.m_11660_().toString(), 1);
    }
}
