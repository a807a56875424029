// Stand-in for Mojang's PoseStack: keeps the transform stack's depth and records what is drawn with it, so a frame can be printed.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.math.Quaternion;

public class PoseStack {
    public final List<String> drawn = new ArrayList<>();
    private int depth;

    public void m_85836_() { depth++; }
    public void m_85849_() {
        if (--depth < 0) throw new IllegalStateException("Pose stack popped more than pushed");
    }
    public void m_85837_(double x, double y, double z) {}
    public void m_85841_(float x, float y, float z) {}
    public void m_85845_(Quaternion rotation) {}
    public int depth() { return depth; }
}
