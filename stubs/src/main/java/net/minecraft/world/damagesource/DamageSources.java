// Stand-in for Minecraft 1.20.1: makes damage sources of vanilla types from a registry access.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
    @Nullable
    private final Registry<DamageType> damageTypes;

    /**
     * Vanilla calls registryOrThrow here and prebuilds fixed sources such as magic and wither;
     * this stub accepts a null access or absent registry, builds each source on demand and throws
     * only then.
     */
    public DamageSources(RegistryAccess access) {
        Registry<DamageType> registry = null;
        if (access != null) {
            registry = access.<DamageType>m_6632_(Registries.f_268580_).orElse(null);
        }
        this.damageTypes = registry;
    }

    private Holder<DamageType> holder(ResourceKey<DamageType> key) {
        if (damageTypes != null) {
            var found = damageTypes.m_203636_(key);
            if (found.isPresent()) {
                return found.get();
            }
        }
        throw new IllegalStateException("Missing damage type " + key);
    }

    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(holder(key)); }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(holder(key), entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(holder(key), direct, causing);
    }

    /** magic. */
    public DamageSource m_269425_() { return source(DamageTypes.MAGIC); }

    /** wither. */
    public DamageSource m_269251_() { return source(DamageTypes.WITHER); }

    /** lightningBolt. */
    public DamageSource m_269548_() { return source(DamageTypes.LIGHTNING_BOLT); }

    /** mobAttack. */
    public DamageSource m_269333_(LivingEntity mob) { return source(DamageTypes.f_268566_, mob); }

    /** playerAttack. */
    public DamageSource m_269075_(Player player) { return source(DamageTypes.f_268464_, player); }

    /** arrow(arrow, owner). */
    public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) {
        return source(DamageTypes.ARROW, arrow, owner);
    }

    /** genericKill. */
    public DamageSource m_287172_() { return source(DamageTypes.GENERIC_KILL); }
}
