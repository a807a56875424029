/*
 * Registers the client-side visuals on the mod event bus: three HUD overlays stacked above the
 * vanilla experience bar, a renderer for each of four mod entities, and the layer definition for
 * the horns model. The ability overlay defined here reads the cooldown end tick from
 * ClientAbilityData. The other two overlays are built in their own classes.
 */
package com.example.examplemod.client;

import com.example.examplemod.client.model.ThunderHornsModel;
import com.example.examplemod.client.render.LightningStormBoltRenderer;
import com.example.examplemod.client.render.PlayerCloneRenderer;
import com.example.examplemod.client.render.ThrownShigureSwordRenderer;
import com.example.examplemod.entity.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vongolafamily", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        // All three overlays use the same anchor, so each one is drawn above the experience bar.
        // Each one returns early when its own conditions fail.
        event.registerAbove(
                VanillaGuiOverlay.EXPERIENCE_BAR.id(),
                "ability_cooldown",
                ABILITY_HUD
        );
        event.registerAbove(
                VanillaGuiOverlay.EXPERIENCE_BAR.id(),
                "hyper_will_xp",
                HyperWillHudOverlay.OVERLAY
        );
        event.registerAbove(
                VanillaGuiOverlay.EXPERIENCE_BAR.id(),
                "stamina",
                StaminaHudOverlay.OVERLAY
        );
    }

    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.LIGHTNING_STORM_BOLT.get(), LightningStormBoltRenderer::new);
        event.registerEntityRenderer(ModEntities.PLAYER_CLONE.get(), PlayerCloneRenderer::new);
        event.registerEntityRenderer(ModEntities.THROWN_SHIGURE_SWORD.get(), ThrownShigureSwordRenderer::new);
        // This entity has no renderer class of its own and reuses the generic thrown-item
        // renderer.
        event.registerEntityRenderer(ModEntities.STORM_SUN_SHOT.get(), ThrownItemRenderer::new);
    }

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ThunderHornsModel.LAYER_LOCATION, ThunderHornsModel::createBodyLayer);
    }

    /**
     * Draws the ability cooldown as a single line of text. It compares the stored end tick with
     * the current value of m_46467_ on the f_91073_ level.
     */
    public static final IGuiOverlay ABILITY_HUD =
            (ForgeGui gui, PoseStack poseStack, float partialTick, int screenWidth, int screenHeight) -> {
                Minecraft mc = Minecraft.m_91087_();
                if (mc.f_91074_ == null || mc.f_91073_ == null) return;

                long nowClient = mc.f_91073_.m_46467_();
                long end = ClientAbilityData.getCooldownEndClientTick();

                // Text sits 10 pixels right of screen centre and 55 pixels above the bottom edge.
                int x = (screenWidth / 2) + 10;
                int y = screenHeight - 55;

                // An end tick at or before now, including an end tick that was never set beyond
                // the current time, shows the green Ready text and nothing else.
                if (end <= nowClient) {
                    mc.f_91062_.m_92889_(poseStack, Component.m_237113_("Ability: Ready"), x, y, 0xFF00FF00);
                    return;
                }

                // At 20 ticks per second an end 90 ticks ahead gives 90 / 20 = 4.5, shown as
                // "Ability CD: 4.5s". A single tick left shows "0.1s", rounded from 0.05.
                long ticksLeft = (end - nowClient);
                double seconds = ticksLeft / 20.0D;

                // The alpha byte is FF, so the light red text is fully opaque.
                mc.f_91062_.m_92889_(poseStack, Component.m_237113_("Ability CD: " + String.format("%.1f", seconds) + "s"), x, y, 0xFFFF5555);
            };
}
