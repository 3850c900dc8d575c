// Stand-in for GeckoLib 4: an animated entity; triggerAnim is recorded on its animation manager.
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    /**
     * Triggers an animation on a controller (null: every controller that has it): recorded on this entity's
     * manager (AnimatableManager.triggered) on either side, and started where the controller declares it triggerable.
     */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_()).tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object entity) {
        return ((Entity) entity).f_19797_;
    }
}
