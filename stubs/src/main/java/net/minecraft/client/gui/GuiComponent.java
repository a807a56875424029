// Stand-in for Minecraft 1.19.2's GuiComponent: records the rectangles filled.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        poseStack.drawn.add(String.format("fill %d,%d..%d,%d color %08x", x1, y1, x2, y2, color));
    }
}
