// Stand-in for Palladium: superpowers granted to an entity, recorded by UUID (kept through respawn, seen by both sides).
package net.threetag.palladium.power;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class SuperpowerUtil {
    private static final Map<UUID, Set<ResourceLocation>> SUPERPOWERS = new HashMap<>();

    public static Set<ResourceLocation> getSuperpowerIds(LivingEntity entity) {
        Set<ResourceLocation> ids = SUPERPOWERS.get(entity.m_20148_());
        return ids == null ? Set.of() : Collections.unmodifiableSet(new LinkedHashSet<>(ids));
    }

    public static boolean hasSuperpower(LivingEntity entity, ResourceLocation powerId) {
        Set<ResourceLocation> ids = SUPERPOWERS.get(entity.m_20148_());
        return ids != null && ids.contains(powerId);
    }

    /** Records the power id; false if the entity already has it. Its holder appears on the power handler's next tick. */
    public static boolean addSuperpower(LivingEntity entity, ResourceLocation powerId) {
        return SUPERPOWERS.computeIfAbsent(entity.m_20148_(), k -> new LinkedHashSet<>()).add(powerId);
    }

    public static boolean removeSuperpower(LivingEntity entity, ResourceLocation powerId) {
        Set<ResourceLocation> ids = SUPERPOWERS.get(entity.m_20148_());
        return ids != null && ids.remove(powerId);
    }

    public static void setSuperpowerIds(LivingEntity entity, Set<ResourceLocation> powerIds) {
        SUPERPOWERS.put(entity.m_20148_(), new LinkedHashSet<>(powerIds));
    }
}
