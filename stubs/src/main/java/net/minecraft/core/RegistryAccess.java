// Stand-in for Minecraft 1.20.1: the data-driven registries (damage types with the vanilla ones built in); one shared by server and client.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    private static RegistryAccess shared;

    private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new LinkedHashMap<>();

    /**
     * One process-wide instance is built on first use. In the game, registry access comes from the
     * server's loaded data instead.
     */
    public static synchronized RegistryAccess shared() {
        if (shared == null) {
            shared = new RegistryAccess();
            shared.addVanillaDamageTypes();
        }
        return shared;
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        return Optional.ofNullable((Registry<E>) registries.get(key));
    }

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    /** The writable registry under key, created empty when absent (the host loads data into it). */
    @SuppressWarnings("unchecked")
    public <E> MappedRegistry<E> registryOrCreate(ResourceKey<? extends Registry<E>> key) {
        return (MappedRegistry<E>) registries.computeIfAbsent(key, k -> new MappedRegistry<>(key));
    }

    private void addVanillaDamageTypes() {
        MappedRegistry<DamageType> types = registryOrCreate(Registries.f_268580_);
        // Only part of the vanilla damage types is built in here, with message id and exhaustion
        // alone; the game loads its full set from data.
        String[] vanilla = {
            "generic:generic:0", "generic_kill:genericKill:0", "magic:magic:0", "indirect_magic:indirectMagic:0",
            "player_attack:player:0.1", "mob_attack:mob:0.1", "mob_attack_no_aggro:mob:0.1", "mob_projectile:mob:0.1",
            "arrow:arrow:0.1", "trident:trident:0.1", "thrown:thrown:0.1", "sonic_boom:sonic_boom:0",
            "lightning_bolt:lightningBolt:0.1", "explosion:explosion:0.1", "player_explosion:explosion.player:0.1",
            "in_fire:inFire:0.1", "on_fire:onFire:0", "lava:lava:0.1", "fall:fall:0", "drown:drown:0",
            "starve:starve:0", "wither:wither:0", "thorns:thorns:0.1", "freeze:freeze:0", "out_of_world:outOfWorld:0",
            "in_wall:inWall:0", "cramming:cramming:0", "fly_into_wall:flyIntoWall:0", "fireworks:fireworks:0.1",
            "fireball:fireball:0.1", "wither_skull:witherSkull:0.1", "falling_block:fallingBlock:0.1",
            "cactus:cactus:0.1", "sting:sting:0.1", "dragon_breath:dragonBreath:0", "hot_floor:hotFloor:0.1",
        };
        for (String v : vanilla) {
            String[] p = v.split(":");
            types.register(new ResourceLocation("minecraft", p[0]), new DamageType(p[1], Float.parseFloat(p[2])));
        }
        // These tags can name only the types registered above.
        addTag("is_projectile", List.of("arrow", "trident", "mob_projectile", "thrown", "fireball", "wither_skull"));
        addTag("is_explosion", List.of("explosion", "player_explosion", "fireworks"));
        addTag("is_fire", List.of("in_fire", "on_fire", "lava", "hot_floor", "fireball"));
        addTag("is_lightning", List.of("lightning_bolt"));
    }

    private static void addTag(String tag, List<String> paths) {
        TagKey.bind(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", tag)),
                paths.stream().map(p -> new ResourceLocation("minecraft", p)).toList());
    }
}
