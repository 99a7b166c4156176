// Stand-in: vertex consumer (empty).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer { }
