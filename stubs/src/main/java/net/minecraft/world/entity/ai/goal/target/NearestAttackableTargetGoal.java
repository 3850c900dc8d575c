// Stand-in for Minecraft 1.20.1: pick the nearest entity of a class as target; stores its settings.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    public final Class<T> targetType;
    public final int randomInterval;
    public final boolean mustReach;
    @Nullable
    public final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
                                       boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        // Kept as given; Minecraft's constructor passes the interval through reducedTickDelay,
        // halving 10 to 5.
        this.randomInterval = randomInterval;
        this.mustReach = mustReach;
        this.selector = selector;
    }
}
