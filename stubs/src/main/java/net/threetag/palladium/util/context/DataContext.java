// Stand-in for Palladium: the context a condition is evaluated in (entity, ability instance, power holder).
package net.threetag.palladium.util.context;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.Power;
import net.threetag.palladium.power.ability.AbilityInstance;

public class DataContext {
    private final Entity entity;
    private final AbilityInstance ability;
    private final IPowerHolder holder;

    private DataContext(Entity entity, AbilityInstance ability, IPowerHolder holder) {
        this.entity = entity;
        this.ability = ability;
        this.holder = holder;
    }

    public static DataContext forAbility(LivingEntity entity, AbilityInstance instance) {
        return new DataContext(entity, instance, instance != null ? instance.getHolder() : null);
    }

    public Entity getEntity() {
        return this.entity;
    }

    public LivingEntity getLivingEntity() {
        return this.entity instanceof LivingEntity living ? living : null;
    }

    public AbilityInstance getAbility() {
        return this.ability;
    }

    public IPowerHolder getPowerHolder() {
        return this.holder;
    }

    public Power getPower() {
        return this.holder != null ? this.holder.getPower() : null;
    }
}
