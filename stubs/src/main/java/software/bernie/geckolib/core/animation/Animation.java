// Stand-in for GeckoLib 4: an animation by name (no animation file is loaded) and its loop types.
package software.bernie.geckolib.core.animation;

public record Animation(String name, LoopType loopType) {
    public enum LoopType {
        DEFAULT,
        PLAY_ONCE,
        HOLD_ON_LAST_FRAME,
        LOOP
    }
}
