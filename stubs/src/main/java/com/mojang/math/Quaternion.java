// Stand-in for Mojang's Quaternion (Minecraft 1.19.2): a rotation about an axis.
package com.mojang.math;

public record Quaternion(Vector3f axis, float degrees) {
}
