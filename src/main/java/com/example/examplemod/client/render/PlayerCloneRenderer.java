/*
 * Renders PlayerCloneEntity with a player-shaped model, an armor layer and an item-in-hand layer.
 * It picks the skin from the owner UUID and name that the entity exposes.
 */
package com.example.examplemod.client.render;

import com.example.examplemod.entity.PlayerCloneEntity;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class PlayerCloneRenderer extends LivingEntityRenderer<PlayerCloneEntity, PlayerModel<PlayerCloneEntity>> {

    public PlayerCloneRenderer(EntityRendererProvider.Context ctx) {
        // The 0.5F is the shadow radius handed to LivingEntityRenderer.
        super(ctx, new PlayerModel<>(ctx.m_174023_(ModelLayers.f_171162_), false), 0.5F);

        // Two HumanoidModels baked from different layers, f_171164_ and f_171165_, go to the armor
        // layer. The same f_171165_ layer also feeds the head model in ThunderHornsArmorModel.
        this.m_115326_(new HumanoidArmorLayer<>(this,
                new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171165_))));

        this.m_115326_(new ItemInHandLayer<>(this, ctx.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(PlayerCloneEntity entity) {
        UUID id = entity.getOwnerUUID();
        String name = entity.getOwnerName();
        if (id == null) return DefaultPlayerSkin.m_118626_();

        GameProfile profile = new GameProfile(id, name == null ? "" : name);
        return Minecraft.m_91087_().m_91109_().m_240306_(profile);
    }

    @Override
    public void m_7392_(PlayerCloneEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffer, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }
}
