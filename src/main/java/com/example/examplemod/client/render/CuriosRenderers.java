/*
 * Links worn gloves and rings to a Curios renderer. At client setup it walks the mod's registered
 * items and gives each glove or ring a renderer that draws the item stack itself.
 */
package com.example.examplemod.client.render;

import com.example.examplemod.item.ModItems;
import com.example.examplemod.item.VongolaGlovesItem;
import com.example.examplemod.item.VongolaRingItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class CuriosRenderers {

    /**
     * Runs in client setup, after the items are registered.
     */
    public static void registerCuriosRenderers() {
        // Reads every entry of ModItems.ITEMS, so a new glove or ring item is covered with no
        // change here; items of other classes get no renderer.
        for (RegistryObject<Item> item : ModItems.ITEMS.getEntries()) {
            // Matches on class, not registry name, so subclasses of either item count too.
            if (item.get() instanceof VongolaGlovesItem || item.get() instanceof VongolaRingItem) {
                CuriosRendererRegistry.register(item.get(), WornItemRenderer::new);
            }
        }
    }

    /**
     * Draws the worn glove or ring as its item.
     */
    private static class WornItemRenderer implements ICurioRenderer {
        @Override
        public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext,
                PoseStack matrixStack, RenderLayerParent<T, M> renderLayerParent, MultiBufferSource renderTypeBuffer,
                int light, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
                float headPitch) {
            // No translation or rotation is applied here, so the item is drawn at whatever pose
            // matrixStack already holds, using the FIXED item transform and the given light.
            Minecraft.m_91087_().m_91291_().m_174269_(stack, ItemTransforms.TransformType.FIXED, light,
                    OverlayTexture.f_118083_, matrixStack, renderTypeBuffer, slotContext.entity().m_19879_());
        }
    }
}
