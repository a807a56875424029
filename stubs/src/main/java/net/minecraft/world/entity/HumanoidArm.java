// Stand-in for Minecraft 1.19.2's HumanoidArm.
package net.minecraft.world.entity;

public enum HumanoidArm { RIGHT }
