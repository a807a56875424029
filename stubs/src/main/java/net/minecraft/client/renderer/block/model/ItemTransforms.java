// Stand-in for Minecraft 1.19.2's ItemTransforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND, GROUND, FIXED }
}
