// Stand-in for Minecraft 1.19.2's MenuType: only its type is used, by the mod's empty menu register.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
