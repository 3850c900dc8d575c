// Stand-in for PalladiumCore (Forge side): remembers each mod's event bus so PalladiumCore registers can attach to it.
package net.threetag.palladiumcore.forge;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraftforge.eventbus.api.IEventBus;
import net.threetag.palladium.Palladium;

public class PalladiumCoreForge {
    private static final Map<String, IEventBus> MOD_EVENT_BUSES = new HashMap<>();

    public static void registerModEventBus(String modId, IEventBus bus) {
        if (MOD_EVENT_BUSES.containsKey(modId)) {
            throw new IllegalStateException("Mod event bus for " + modId + " was already registered");
        }
        MOD_EVENT_BUSES.put(modId, bus);
        Palladium.init();
        Palladium.attachToModBus(bus);
    }

    public static Optional<IEventBus> getModEventBus(String modId) {
        return Optional.ofNullable(MOD_EVENT_BUSES.get(modId));
    }
}
