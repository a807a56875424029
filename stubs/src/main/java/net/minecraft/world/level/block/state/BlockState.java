// Stand-in for Minecraft 1.19.2's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block m_60734_() { return block; }
    /**
     * True only for plain air; the game also counts cave and void air.
     */
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public float m_60800_(BlockGetter level, BlockPos pos) { return block.m_155943_(); }
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return block.isSolid(); }
}
