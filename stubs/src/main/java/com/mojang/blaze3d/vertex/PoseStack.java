// Stand-in for Minecraft 1.20.1: matrix stack; keeps the real pose matrices (JOML) and records every call.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /** A call: "push", "pop", "translate", "scale" or "mulPose", with its arguments. */
    public record Call(String name, List<Object> args) {
        @Override
        public String toString() { return name + args; }
    }

    public final List<Call> calls = new ArrayList<>();
    private final Deque<Pose> poses = new ArrayDeque<>(List.of(new Pose(new Matrix4f(), new Matrix3f())));

    private void record(String name, Object... args) {
        calls.add(new Call(name, Arrays.asList(args)));
    }

    /** pushPose. */
    public void m_85836_() {
        record("push");
        Pose top = poses.getLast();
        poses.addLast(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    /** popPose. */
    public void m_85849_() {
        record("pop");
        if (poses.size() <= 1) throw new IllegalStateException("PoseStack underflow");
        poses.removeLast();
    }

    /** translate. */
    public void m_85837_(double x, double y, double z) {
        record("translate", x, y, z);
        poses.getLast().pose.translate((float) x, (float) y, (float) z);
    }

    /** scale. */
    public void m_85841_(float x, float y, float z) {
        record("scale", x, y, z);
        poses.getLast().pose.scale(x, y, z);
    }

    /** mulPose. */
    public void m_252781_(Quaternionf rotation) {
        record("mulPose", new Quaternionf(rotation));
        poses.getLast().pose.rotate(rotation);
        poses.getLast().normal.rotate(rotation);
    }

    /** last. */
    public Pose m_85850_() { return poses.getLast(); }

    /** clear: true when only the base pose is left (every push popped). */
    public boolean m_85851_() { return poses.size() == 1; }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        /** pose. */
        public Matrix4f m_252922_() { return pose; }
    }
}
