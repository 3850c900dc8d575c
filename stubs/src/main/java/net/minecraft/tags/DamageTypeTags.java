// Stand-in for Minecraft 1.20.1: damage type tag keys.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only is_projectile is declared; vanilla's DamageTypeTags holds many more tags.
 */
public final class DamageTypeTags {
    public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.m_135788_(new ResourceLocation("minecraft", "damage_type"));

    public static final TagKey<DamageType> f_268524_ = create("is_projectile"); // minecraft:is_projectile

    private DamageTypeTags() {}

    private static TagKey<DamageType> create(String name) {
        return TagKey.m_203882_(REGISTRY, new ResourceLocation("minecraft", name));
    }
}
