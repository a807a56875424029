/*
 * Defines and draws the horns' geometry: createBodyLayer builds the mesh, the constructor looks up
 * the two named parts from the baked root, and m_7695_ draws them. m_6973_ is empty, so the horns
 * keep a fixed pose whatever the entity does.
 */
package com.example.examplemod.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The two Thunder Horns, each a base with a thinner tip, one on either side.
 */
public class ThunderHornsModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("vongolafamily", "thunder_horns"), "main");

    private final ModelPart leftHorn;
    private final ModelPart rightHorn;

    public ThunderHornsModel(ModelPart root) {
        // These names must match the ones given in createBodyLayer.
        this.leftHorn = root.m_171324_("left_horn");
        this.rightHorn = root.m_171324_("right_horn");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // side 1 makes "left_horn" at x = 6 and side -1 makes "right_horn" at x = -6; both get
        // identical cubes.
        for (int side : new int[]{1, -1}) {
            // The 2-wide base spans y -4 to 0 and the 1-wide tip spans y -8 to -4, so the tip sits
            // directly on the base; (0,0) and (8,0) place their textures on the 16×16 sheet set
            // below.
            root.m_171599_(side > 0 ? "left_horn" : "right_horn",
                    CubeListBuilder.m_171558_()
                            .m_171514_(0, 0).m_171481_(-1.0F, -4.0F, -1.0F, 2.0F, 4.0F, 2.0F)
                            .m_171514_(8, 0).m_171481_(-0.5F, -8.0F, -0.5F, 1.0F, 4.0F, 1.0F),
                    PartPose.m_171419_(side * 6.0F, 0.0F, 0.0F));
        }
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        // Both horns get the same light, overlay and colour.
        leftHorn.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightHorn.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
