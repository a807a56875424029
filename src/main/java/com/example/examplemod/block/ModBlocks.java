package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's block register. No block is referenced anywhere yet, so it holds none.
 */
public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "vongolafamily");

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
