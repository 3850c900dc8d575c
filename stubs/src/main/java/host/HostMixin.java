// Host example: starts the real Mixin transformer with the mod's mixin config, as Forge's loader does.
package host;

import java.lang.reflect.Method;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class HostMixin {

    public static final String CONFIG = "arrzenhanced.mixins.json";
    private static IMixinTransformer transformer;
    private static boolean starting;

    private HostMixin() {
    }

    /** Passes a class through the transformer, starting Mixin on the first call. */
    static synchronized byte[] transform(String name, byte[] bytes) {
        if (transformer == null) {
            if (starting) {
                return bytes;
            }
            start();
        }
        return transformer.transformClassBytes(name, name, bytes);
    }

    private static void start() {
        starting = true;
        try {
            MixinBootstrap.init();
            Mixins.addConfiguration(CONFIG);
            // One single-player game runs both sides, so the client list applies too.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = HostMixinService.factory.createTransformer();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not be started", e);
        } finally {
            starting = false;
        }
    }
}
