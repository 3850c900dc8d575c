// Stand-in for Minecraft 1.20.1: retaliate against the last attacker; stores its ignore list and alert classes.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public final List<Class<?>> toIgnoreDamage;
    public boolean alertSameType;
    public List<Class<?>> toIgnoreAlert = List.of();

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = Arrays.asList(toIgnoreDamage);
    }

    /** setAlertOthers. */
    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.alertSameType = true;
        this.toIgnoreAlert = Arrays.asList(toIgnoreAlert);
        return this;
    }
}
