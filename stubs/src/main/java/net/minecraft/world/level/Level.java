// Stand-in for Minecraft 1.19.2's Level: a flat stone world (ground at y = 0) holding blocks and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Console;

public abstract class Level implements BlockGetter {
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public long gameTime;

    protected Level(boolean clientSide, long seed) {
        f_46443_ = clientSide;
        f_46441_ = RandomSource.m_216335_(seed);
    }

    public long m_46467_() { return gameTime; }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.m_123342_() < 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_());
    }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }

    /**
     * Flags are ignored and true always comes back, unlike Minecraft, which uses the flags for
     * updates and returns false when nothing changed.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        Console.count("blocks", ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " placed", 1);
        return true;
    }

    /**
     * Drop and breaker are ignored, so no items spawn, unlike Minecraft, which drops the block's
     * loot when drop is true.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        blocks.put(pos, Blocks.f_50016_.m_49966_());
        Console.count("blocks", ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " broken", 1);
        return true;
    }

    /** The first solid block the segment from a to b meets, or null. */
    public BlockHitResult clip(Vec3 from, Vec3 to) {
        // Samples every 0.05 blocks and gives null on a miss, unlike Minecraft's clip, which takes
        // a ClipContext and gives a miss result.
        Vec3 step = to.m_82546_(from);
        int steps = (int) Math.ceil(step.m_82553_() / 0.05);
        BlockPos last = new BlockPos(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.m_82549_(step.m_82490_((double) i / steps));
            BlockPos pos = new BlockPos(p.f_82479_, p.f_82480_, p.f_82481_);
            if (!m_8055_(pos).m_60804_(this, pos)) {
                last = pos;
                continue;
            }
            Direction face = pos.m_123342_() < last.m_123342_() ? Direction.UP : pos.m_123342_() > last.m_123342_() ? Direction.DOWN
                    : pos.m_123341_() < last.m_123341_() ? Direction.EAST : pos.m_123341_() > last.m_123341_() ? Direction.WEST
                    : pos.m_123343_() < last.m_123343_() ? Direction.SOUTH : Direction.NORTH;
            double x = face == Direction.EAST ? pos.m_123341_() + 1 : face == Direction.WEST ? pos.m_123341_() : p.f_82479_;
            double y = face == Direction.UP ? pos.m_123342_() + 1 : face == Direction.DOWN ? pos.m_123342_() : p.f_82480_;
            double z = face == Direction.SOUTH ? pos.m_123343_() + 1 : face == Direction.NORTH ? pos.m_123343_() : p.f_82481_;
            return new BlockHitResult(new Vec3(x, y, z), face, pos, false);
        }
        return null;
    }

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return m_6443_(Entity.class, box, e -> e != except && predicate.test(e));
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Console.count("sounds", sound.m_11660_().toString(), 1);
    }
}
