// Stand-in for Minecraft 1.19.2's CraftingContainer: the player's 2x2 grid, which the mod only passes along.
package net.minecraft.world.inventory;

public class CraftingContainer {
}
