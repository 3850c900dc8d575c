// Stand-in for Minecraft 1.20.1: keys of the vanilla damage types (values come from the damage_type registry).
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds only some of the vanilla damage type keys, while the real interface declares many more,
 * such as drown and cactus.
 */
public interface DamageTypes {
    /** player_attack. */
    ResourceKey<DamageType> f_268566_ = key("mob_attack");
    /** mob_attack. */
    ResourceKey<DamageType> f_268464_ = key("player_attack");
    ResourceKey<DamageType> GENERIC = key("generic");
    ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    ResourceKey<DamageType> MAGIC = key("magic");
    ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    ResourceKey<DamageType> WITHER = key("wither");
    ResourceKey<DamageType> ARROW = key("arrow");
    ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
    ResourceKey<DamageType> EXPLOSION = key("explosion");
    ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    ResourceKey<DamageType> SONIC_BOOM = key("sonic_boom");
    ResourceKey<DamageType> FALL = key("fall");
    ResourceKey<DamageType> FREEZE = key("freeze");
    ResourceKey<DamageType> ON_FIRE = key("on_fire");
    ResourceKey<DamageType> OUT_OF_WORLD = key("out_of_world");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }
}
