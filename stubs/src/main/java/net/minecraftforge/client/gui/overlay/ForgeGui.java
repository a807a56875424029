// Stand-in for Forge's ForgeGui: the mod only passes it along.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
