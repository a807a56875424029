// Stand-in for Minecraft 1.19.2's Font: records the text drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        poseStack.drawn.add(String.format("text \"%s\" at %.0f,%.0f color %08x", text.getString(), x, y, color));
        return (int) x + 6 * text.getString().length();
    }
}
