// Stand-in: matrix stack, on joml matrices.
package com.mojang.blaze3d.vertex;

import org.joml.*;

import java.util.*;

/**
 * Keeps no normal matrix, unlike the real stack, so rotations and scales change only positions.
 */
public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();
    public PoseStack() { poses.push(new Pose(new Matrix4f())); }
    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
    public void popPose() { poses.pop(); }
    public Pose last() { return poses.peek(); }
    public void translate(float x, float y, float z) { last().pose().translate(x, y, z); }
    public void mulPose(Quaternionf rotation) { last().pose().rotate(rotation); }
    public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }
    public record Pose(Matrix4f pose) { }
}
