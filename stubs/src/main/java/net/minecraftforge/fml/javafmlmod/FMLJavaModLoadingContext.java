// Stand-in for Forge 47: the loading context handed to a @Mod constructor; the host builds it with the mod's bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;

    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext() {
        this(new EventBus("mod"));
    }

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
        current = this;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** The most recently built context (what the mod bus subscriber annotation refers to). */
    public static FMLJavaModLoadingContext get() {
        if (current == null) throw new IllegalStateException("No FMLJavaModLoadingContext has been built yet");
        return current;
    }
}
