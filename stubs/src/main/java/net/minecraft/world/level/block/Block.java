// Stand-in for Minecraft 1.19.2's Block: a hardness and whether it is a full solid block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    final float hardness;
    final boolean solid;
    private final BlockState defaultState = new BlockState(this);

    Block(float hardness, boolean solid) { this.hardness = hardness; this.solid = solid; }

    public BlockState m_49966_() { return defaultState; }
    public float m_155943_() { return hardness; }
    public boolean isSolid() { return solid; }
}
