// Stand-in for Minecraft 1.19.2's LootContext: the random source and the player who made the kill, if any.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

public class LootContext {
    private final RandomSource random;
    public final Player killer;

    public LootContext(RandomSource random, Player killer) {
        this.random = random;
        this.killer = killer;
    }

    public RandomSource m_230907_() { return random; }
}
