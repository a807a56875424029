// Stand-in for Minecraft 1.19.2's ItemInHandRenderer: draws a held item through the item renderer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandRenderer {
    public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType transform, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, int light) {
        // The left-hand flag is dropped here, though the game passes it on.
        Minecraft.m_91087_().m_91291_().m_174269_(stack, transform, light, OverlayTexture.f_118083_, poseStack, buffer, entity.m_19879_());
    }
}
