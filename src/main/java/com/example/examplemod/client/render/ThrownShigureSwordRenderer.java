/*
 * Draws a thrown sword entity by rendering its item stack, turned to follow the entity's yaw and
 * pitch, rather than through a texture of its own.
 */
package com.example.examplemod.client.render;

import com.example.examplemod.entity.ThrownShigureSwordEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ThrownShigureSwordRenderer extends EntityRenderer<ThrownShigureSwordEntity> {
    public ThrownShigureSwordRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(ThrownShigureSwordEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Mth.m_14179_ combines the older angle field with the current getter by partialTicks, so
        // the rotation is taken between ticks instead of jumping once per tick.
        float yaw = Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        // The -90 and +90 offsets line the item model up with the entity's heading. Yaw is applied
        // first, so the pitch rotation acts in the already-turned frame.
        poseStack.m_85845_(Vector3f.f_122225_.m_122240_(yaw - 90.0F));
        poseStack.m_85845_(Vector3f.f_122227_.m_122240_(pitch + 90.0F));

        // Uses the FIXED item transform and the light packed for this entity, so the sword is lit
        // like its surroundings.
        Minecraft.m_91087_()
                .m_91291_()
                .m_174269_(
                        entity.m_7846_(),
                        ItemTransforms.TransformType.FIXED,
                        packedLight,
                        OverlayTexture.f_118083_,
                        poseStack,
                        buffer,
                        entity.m_19879_()
                );

        // Restored before super so the superclass works with the caller's unrotated pose.
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownShigureSwordEntity entity) {
        // The m_7392_ above never reads this value, because the item renderer supplies its own
        // textures.
        return TextureAtlas.f_118259_;
    }
}
