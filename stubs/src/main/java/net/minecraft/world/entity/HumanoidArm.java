// Stand-in for Minecraft 1.20.1: main arm of a humanoid.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT;

}
