// Stand-in for Minecraft 1.19.2's ServerLevel: particles sent to the player, entities by UUID, and the world's tick.
package net.minecraft.server.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.Console;

public class ServerLevel extends Level {
    public ServerLevel(long seed) { super(false, seed); }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Console.count("particles", type.m_6012_().toString(), count);
        return count;
    }

    public Entity m_8791_(UUID id) {
        return entities.stream().filter(e -> e.m_20148_().equals(id) && !e.m_213877_()).findFirst().orElse(null);
    }

    /** One game tick: time moves on, each entity ticks (players last, as their connections tick them), the removed go. */
    public void tick() {
        gameTime++;
        for (boolean players : new boolean[]{false, true})
            for (Entity entity : List.copyOf(entities))
                if (entity instanceof Player == players && !entity.m_213877_()) {
                    entity.f_19797_++;
                    entity.m_8119_();
                }
        entities.removeIf(Entity::m_213877_);
    }
}
