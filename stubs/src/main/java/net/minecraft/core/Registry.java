// Stand-in for Minecraft 1.19.2's Registry: only its type is used, in registry keys.
package net.minecraft.core;

public abstract class Registry<T> {
}
