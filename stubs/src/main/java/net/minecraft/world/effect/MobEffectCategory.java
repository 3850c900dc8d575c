// Stand-in for Minecraft 1.20.1: whether an effect is good, bad or neither.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
