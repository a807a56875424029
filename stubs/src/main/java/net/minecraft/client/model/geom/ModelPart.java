// Stand-in for Minecraft 1.19.2's ModelPart: records its name when drawn with cubes.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    public boolean f_104207_ = true;
    public float f_104200_, f_104201_, f_104202_, f_104203_, f_104204_, f_104205_;
    private final String name;
    private final int cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(String name, int cubes, PartPose pose, Map<String, ModelPart> children) {
        this.name = name;
        this.cubes = cubes;
        this.children = children;
        f_104200_ = pose.x(); f_104201_ = pose.y(); f_104202_ = pose.z();
        f_104203_ = pose.xRot(); f_104204_ = pose.yRot(); f_104205_ = pose.zRot();
    }

    public ModelPart m_171324_(String child) {
        ModelPart part = children.get(child);
        if (part == null) throw new NoSuchElementException("Can't find part " + child);
        return part;
    }

    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_; f_104201_ = other.f_104201_; f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_; f_104204_ = other.f_104204_; f_104205_ = other.f_104205_;
    }

    /**
     * Only translates, by the offsets in sixteenths of a block; the game's version also applies
     * the three rotations.
     */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        if (!f_104207_) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        // Records the part's name instead of drawing its cubes.
        if (cubes > 0) poseStack.drawn.add("part " + name);
        children.values().forEach(child -> child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
        poseStack.m_85849_();
    }
}
