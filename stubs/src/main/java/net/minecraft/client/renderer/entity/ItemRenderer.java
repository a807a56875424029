// Stand-in for Minecraft 1.19.2's ItemRenderer: records the item drawn.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRenderer {
    public void m_174269_(ItemStack stack, ItemTransforms.TransformType transform, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, int seed) {
        // Draws no geometry; light, overlay, buffer and seed go unused.
        if (!stack.m_41619_()) poseStack.drawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " (" + transform.name().toLowerCase() + ")");
    }
}
