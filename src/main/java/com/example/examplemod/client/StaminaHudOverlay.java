/*
 * Draws a stamina bar near the bottom right of the screen, only while the player has the
 * THUNDER_SET effect. The current and maximum values come from ClientStaminaData. The bar's fill
 * is that fraction of its width, shown with a label and a "cur / max" readout.
 */
package com.example.examplemod.client;

import com.example.examplemod.effect.ModEffects;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class StaminaHudOverlay {

    public static final IGuiOverlay OVERLAY = (gui, poseStack, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        if (!mc.f_91074_.m_21023_(ModEffects.THUNDER_SET.get())) return;

        int cur = ClientStaminaData.getCur();
        int max = ClientStaminaData.getMax();
        if (max <= 0) return;

        int barW = 110;
        int barH = 10;

        // The bar's right edge sits 12 pixels in from the screen edge, and the bar sits 85 pixels
        // above the bottom.
        int x = screenWidth - barW - 12;
        int y = screenHeight - 55 - 30;

        int darkGreen = 0xFF0B7A2E;
        // Later draws cover earlier ones, so the order here is backdrop, label, empty track, fill,
        // then the number text on top.
        GuiComponent.m_93172_(poseStack, x - 2, y - 14, x + barW + 2, y + barH + 2, 0xAA000000);
        mc.f_91062_.m_92889_(poseStack, Component.m_237113_("Stamina"), x, y - 12, 0xFFFFFFFF);
        GuiComponent.m_93172_(poseStack, x, y, x + barW, y + barH, 0xFF202020);
        // The fill is capped at full width when cur is above max. For 45 of 100, 110 × 0.45 =
        // 49.5, which truncates to a 49-pixel fill.
        float pct = Math.min(1.0f, (float) cur / Math.max(1, max));
        int fillW = (int) (barW * pct);
        GuiComponent.m_93172_(poseStack, x, y, x + fillW, y + barH, darkGreen);
        mc.f_91062_.m_92889_(poseStack, Component.m_237113_(cur + " / " + max), x + 2, y + 2, 0xFFFFFFFF);
    };
}
