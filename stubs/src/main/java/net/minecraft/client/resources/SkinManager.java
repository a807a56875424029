// Stand-in for Minecraft 1.19.2's SkinManager: a profile's skin is named by its UUID.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public class SkinManager {
    public ResourceLocation m_240306_(GameProfile profile) { return new ResourceLocation("skins/" + profile.getId()); }
}
