// Stand-in for Minecraft 1.19.2's ItemInHandLayer: draws the held items.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The main hand is always treated as the right hand, where the game follows the entity's
        // main arm, and no arm positioning is applied.
        itemInHandRenderer.m_109322_(entity, entity.m_6844_(EquipmentSlot.MAINHAND), ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false, poseStack, buffer, packedLight);
        itemInHandRenderer.m_109322_(entity, entity.m_6844_(EquipmentSlot.OFFHAND), ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, true, poseStack, buffer, packedLight);
    }
}
