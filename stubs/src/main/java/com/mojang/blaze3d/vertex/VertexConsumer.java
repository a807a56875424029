// Stand-in for Mojang's VertexConsumer: the mod only passes it along.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
