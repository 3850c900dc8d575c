// Stand-in for Minecraft 1.20.1: whether a damage type scales with difficulty.
package net.minecraft.world.damagesource;

public enum DamageScaling {
    NEVER, WHEN_CAUSED_BY_LIVING_NON_PLAYER, ALWAYS
}
