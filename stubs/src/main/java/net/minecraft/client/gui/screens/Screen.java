// Stand-in for Minecraft 1.19.2's Screen: the host never opens one.
package net.minecraft.client.gui.screens;

public class Screen {
}
