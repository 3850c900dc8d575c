// Stand-in for Palladium: lookups of an entity's ability instances by ability type across all its power holders.
package net.threetag.palladium.power.ability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.item.SuitSet;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.SuperpowerUtil;

public class AbilityUtil {

    public static Collection<AbilityInstance> getInstances(LivingEntity entity, Ability ability) {
        List<AbilityInstance> list = new ArrayList<>();
        if (ability == null) {
            return list;
        }
        PowerManager.getPowerHandler(entity).ifPresent(handler -> {
            for (IPowerHolder holder : handler.getPowerHolders().values()) {
                for (AbilityInstance instance : holder.getAbilities().values()) {
                    if (instance.getAbility() == ability) {
                        list.add(instance);
                    }
                }
            }
        });
        return list;
    }

    /** Instances of the ability type with this id (empty if the type is not registered). */
    public static Collection<AbilityInstance> getInstances(LivingEntity entity, ResourceLocation abilityId) {
        return getInstances(entity, Ability.REGISTRY.get(abilityId));
    }

    public static Collection<AbilityInstance> getEntries(LivingEntity entity, ResourceLocation abilityId) {
        return getInstances(entity, abilityId);
    }

    public static Collection<AbilityInstance> getEnabledInstances(LivingEntity entity, Ability ability) {
        List<AbilityInstance> list = new ArrayList<>();
        for (AbilityInstance instance : getInstances(entity, ability)) {
            if (instance.isEnabled()) {
                list.add(instance);
            }
        }
        return list;
    }

    public static Collection<AbilityInstance> getEnabledInstances(LivingEntity entity, ResourceLocation abilityId) {
        return getEnabledInstances(entity, Ability.REGISTRY.get(abilityId));
    }

    /** True if the entity has the power as a superpower or from a suit set it wears. */
    public static boolean hasPower(LivingEntity entity, ResourceLocation powerId) {
        if (SuperpowerUtil.hasSuperpower(entity, powerId)) {
            return true;
        }
        for (var e : SuitSet.REGISTRY.getEntries()) {
            if (PowerManager.getSuitSetPowers(e.getKey()).contains(powerId) && e.getValue().isWearing(entity)) {
                return true;
            }
        }
        return false;
    }
}
