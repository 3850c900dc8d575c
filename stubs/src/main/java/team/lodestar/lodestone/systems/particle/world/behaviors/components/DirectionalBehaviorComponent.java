// Stand-in for Lodestone: particle behaviour that faces a fixed direction.
package team.lodestar.lodestone.systems.particle.world.behaviors.components;

import net.minecraft.world.phys.Vec3;

public class DirectionalBehaviorComponent {
    private final Vec3 direction;

    public DirectionalBehaviorComponent(Vec3 direction) {
        this.direction = direction;
    }

    public Vec3 getDirection() { return direction; }

    @Override
    public String toString() { return "Directional[" + direction + "]"; }
}
