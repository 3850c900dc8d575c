// Stand-in for GeckoLib 4: the controllers of one animatable instance; records triggered animations.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    /** One triggerAnim call: controller name (null = any) and animation name, and whether a controller started it. */
    public record Trigger(String controllerName, String animationName, boolean started) { }

    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
    /** Every triggerAnim call, in order. */
    public final List<Trigger> triggered = new ArrayList<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public AnimationController<T> getController(String name) {
        return controllers.get(name);
    }

    public void tryTriggerAnimation(String controllerName, String animName) {
        boolean started = false;
        for (AnimationController<T> controller : controllers.values()) {
            if (controllerName == null || controllerName.equals(controller.getName())) {
                started |= controller.tryTriggerAnimation(animName);
            }
        }
        triggered.add(new Trigger(controllerName, animName, started));
    }

    /** Evaluates every controller once (what a render frame does) with the given state values. */
    public void processControllers(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        for (AnimationController<T> controller : new ArrayList<>(controllers.values())) {
            controller.process(new AnimationState<>(animatable, limbSwing, limbSwingAmount, partialTick, isMoving));
        }
    }

    public static final class ControllerRegistrar {
        private final AnimatableManager<?> manager;

        ControllerRegistrar(AnimatableManager<?> manager) {
            this.manager = manager;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                ((Map) manager.controllers).put(controller.getName(), controller);
            }
            return this;
        }
    }
}
