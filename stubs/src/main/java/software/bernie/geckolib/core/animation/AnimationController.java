// Stand-in for GeckoLib 4: a named controller; its handler picks the animation, every change and trigger is recorded.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    public enum State {
        RUNNING,
        STOPPED
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    protected final T animatable;
    protected final String name;
    protected final int transitionLength;
    protected final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    /** Every animation this controller switched to, in order (handler choices and triggered ones). */
    public final List<RawAnimation> animationHistory = new ArrayList<>();
    private RawAnimation currentAnimation;
    private State state = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = handler;
    }

    public String getName() { return name; }

    /** Declares an animation that triggerAnim can start by this name. */
    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerableAnimations.put(animName, animation);
        return this;
    }

    public int getTransitionLength() { return transitionLength; }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    /** Starts a declared triggerable animation; false when this controller has none of that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        switchTo(animation);
        return true;
    }

    /** setAnimation: switches only when it differs from the current one (or the controller was stopped). */
    public void setAnimation(RawAnimation animation) {
        if (animation == null) {
            stop();
            return;
        }
        if (state == State.STOPPED || !animation.equals(currentAnimation)) switchTo(animation);
    }

    private void switchTo(RawAnimation animation) {
        currentAnimation = animation;
        state = State.RUNNING;
        animationHistory.add(animation);
    }

    public void stop() {
        state = State.STOPPED;
        currentAnimation = null;
    }

    /** One evaluation: runs the handler with this controller set on the state; STOP stops the controller. */
    public PlayState process(AnimationState<T> animationState) {
        animationState.withController(this);
        PlayState result = stateHandler.handle(animationState);
        if (result == PlayState.STOP) stop();
        return result;
    }

    @Override
    public String toString() {
        return "AnimationController[" + name + ", " + state + ", " + currentAnimation + "]";
    }
}
