// Stand-in for PalladiumCore: a handle to a registered object, filled when its DeferredRegister registers.
package net.threetag.palladiumcore.registry;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistrySupplier<T> implements Supplier<T> {
    private final ResourceLocation id;
    private Supplier<T> resolver;

    RegistrySupplier(ResourceLocation id) {
        this.id = id;
    }

    void bind(Supplier<T> resolver) {
        this.resolver = resolver;
    }

    public ResourceLocation getId() {
        return this.id;
    }

    public boolean isPresent() {
        if (this.resolver == null) {
            return false;
        }
        try {
            return this.resolver.get() != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public T get() {
        if (this.resolver == null) {
            throw new IllegalStateException("Registry object " + this.id + " is not registered yet");
        }
        T value = this.resolver.get();
        if (value == null) {
            throw new IllegalStateException("Registry object " + this.id + " is not present");
        }
        return value;
    }

    @Override
    public String toString() {
        return "RegistrySupplier[" + this.id + "]";
    }
}
