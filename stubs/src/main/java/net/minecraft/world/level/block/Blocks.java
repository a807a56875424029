// Stand-in for Minecraft 1.19.2's Blocks: those a flat stone world and the mod's abilities meet.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", 0.0F, false);
    public static final Block f_50069_ = register("stone", 1.5F, true);
    public static final Block f_50083_ = register("fire", 0.0F, false);
    public static final Block f_50080_ = register("obsidian", 50.0F, true);

    private static Block register(String name, float hardness, boolean solid) {
        Block block = new Block(hardness, solid);
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
