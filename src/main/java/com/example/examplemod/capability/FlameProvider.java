/*
 * Keeps one Flame per holder: capability lookups reach it through a LazyOptional, and NBT save and
 * load go straight to that same instance.
 */
package com.example.examplemod.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Holds one player's Flame and saves it with the player, so flame data survives leaving and joining.
 */
public class FlameProvider implements ICapabilitySerializable<CompoundTag> {
    private final Flame flame = new Flame();
    private final LazyOptional<IFlame> optional = LazyOptional.of(() -> flame);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Hands out the optional only when cap is FLAME_CAPABILITY; any other capability gets an
        // empty one, and side is ignored.
        return FlameCapability.FLAME_CAPABILITY.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        flame.saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        // Loads into the existing Flame rather than replacing it, so optionals already handed out
        // stay valid.
        flame.loadNBTData(nbt);
    }
}
