package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * Shows the Hyper Will level and the XP toward the next one, as SyncHyperWillDataS2CPacket last gave them.
 */
public class HyperWillHudOverlay {
    private static int level = 0;
    private static int xp = 0;
    private static int need = 100;

    public static void set(int newLevel, int newXp, int newNeed) {
        level = newLevel;
        xp = newXp;
        need = newNeed;
    }

    public static final IGuiOverlay OVERLAY = (gui, poseStack, partialTick, screenWidth, screenHeight) -> {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // 12 px from the left edge, on the stamina bar's row.
        int x = 12;
        int y = screenHeight - 55 - 30;

        GuiComponent.m_93172_(poseStack, x - 2, y - 14, x + 112, y + 12, 0xAA000000);
        mc.f_91062_.m_92889_(poseStack, Component.m_237113_("Hyper Will Lv. " + level), x, y - 12, 0xFF1E3CFF);
        mc.f_91062_.m_92889_(poseStack, Component.m_237113_("XP: " + xp + " / " + need), x, y + 2, 0xFFFFFFFF);
    };
}
