package com.example.examplemod.client.render;

import com.example.examplemod.entity.LightningStormBoltEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

/**
 * Draws the bolt's item larger than a Storm Sun shot and at full brightness.
 */
public class LightningStormBoltRenderer extends ThrownItemRenderer<LightningStormBoltEntity> {
    public LightningStormBoltRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, 1.5F, true);
    }
}
