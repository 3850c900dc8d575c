// Stand-in for PalladiumCore: collects entries, then fills Palladium registries at once or Forge registries via the mod's bus.
package net.threetag.palladiumcore.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;

public class DeferredRegister<T> {
    private final String modId;
    private final PalladiumRegistry<T> palladiumRegistry;
    private final IForgeRegistry<T> forgeRegistry;
    private final List<Entry<T, ?>> entries = new ArrayList<>();
    private boolean registered = false;

    private DeferredRegister(String modId, PalladiumRegistry<T> palladiumRegistry, IForgeRegistry<T> forgeRegistry) {
        this.modId = modId;
        this.palladiumRegistry = palladiumRegistry;
        this.forgeRegistry = forgeRegistry;
    }

    public static <T> DeferredRegister<T> create(String modId, PalladiumRegistry<T> registry) {
        return new DeferredRegister<>(modId, registry, null);
    }

    public static <T> DeferredRegister<T> create(String modId, IForgeRegistry<T> registry) {
        return new DeferredRegister<>(modId, null, registry);
    }

    public String getModId() {
        return this.modId;
    }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<R> supplier) {
        if (this.registered) {
            throw new IllegalStateException("Cannot add " + name + " after " + this.modId + " register() was called");
        }
        RegistrySupplier<R> handle = new RegistrySupplier<>(new ResourceLocation(this.modId, name));
        this.entries.add(new Entry<>(name, handle, supplier));
        return handle;
    }

    public List<RegistrySupplier<? extends T>> getEntries() {
        List<RegistrySupplier<? extends T>> list = new ArrayList<>();
        for (Entry<T, ?> e : this.entries) {
            list.add(e.handle);
        }
        return list;
    }

    public void register() {
        if (this.registered) {
            throw new IllegalStateException("DeferredRegister for " + this.modId + " was already registered");
        }
        this.registered = true;
        if (this.palladiumRegistry != null) {
            for (Entry<T, ?> e : this.entries) {
                e.fillPalladium(this.palladiumRegistry);
            }
            return;
        }
        Optional<IEventBus> bus = PalladiumCoreForge.getModEventBus(this.modId);
        if (bus.isPresent()) {
            net.minecraftforge.registries.DeferredRegister<T> forge =
                    net.minecraftforge.registries.DeferredRegister.create(this.forgeRegistry, this.modId);
            for (Entry<T, ?> e : this.entries) {
                e.attachForge(forge);
            }
            forge.register(bus.get());
        } else {
            // No mod bus given for this id (Palladium's own content): fill the Forge registry now.
            for (Entry<T, ?> e : this.entries) {
                e.fillForge(this.forgeRegistry);
            }
        }
    }

    private static final class Entry<T, R extends T> {
        final String name;
        final RegistrySupplier<R> handle;
        final Supplier<R> supplier;

        Entry(String name, RegistrySupplier<R> handle, Supplier<R> supplier) {
            this.name = name;
            this.handle = handle;
            this.supplier = supplier;
        }

        void fillPalladium(PalladiumRegistry<T> registry) {
            R value = registry.register(this.handle.getId(), this.supplier.get());
            this.handle.bind(() -> value);
        }

        void fillForge(IForgeRegistry<T> registry) {
            R value = this.supplier.get();
            registry.register(this.handle.getId(), value);
            this.handle.bind(() -> value);
        }

        void attachForge(net.minecraftforge.registries.DeferredRegister<T> forge) {
            RegistryObject<R> object = forge.register(this.name, this.supplier);
            this.handle.bind(object::get);
        }
    }
}
