// Stand-in for Minecraft 1.19.2's DefaultPlayerSkin.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    public static ResourceLocation m_118626_() { return new ResourceLocation("textures/entity/steve.png"); }
}
