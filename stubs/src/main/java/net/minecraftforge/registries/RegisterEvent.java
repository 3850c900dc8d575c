// Stand-in for Forge 47: fired on the mod bus once per registry; listeners register their entries into it.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final IForgeRegistry<?> registry;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) {
        this.registryKey = registryKey;
        this.registry = ForgeRegistries.registry((ResourceKey) registryKey);
    }

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registryKey = registry.getRegistryKey();
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registryKey;
    }

    @SuppressWarnings("unchecked")
    public <T> IForgeRegistry<T> getForgeRegistry() {
        return (IForgeRegistry<T>) registry;
    }

    private boolean isFor(ResourceKey<? extends Registry<?>> key) {
        return key.m_135782_().equals(registryKey.m_135782_());
    }

    /** Registers supplier.get() under name if key is this event's registry; otherwise does nothing. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
        if (!isFor(key)) return;
        ((IForgeRegistry<T>) registry).register(name, valueSupplier.get());
    }

    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (!isFor(key)) return;
        IForgeRegistry<T> reg = (IForgeRegistry<T>) registry;
        consumer.accept(reg::register);
    }

    /**
     * Only the ResourceLocation form exists here; Forge's RegisterHelper also has default methods
     * taking a String name or a ResourceKey.
     */
    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(ResourceLocation name, T value);
    }

    @Override
    public String toString() {
        return "RegisterEvent[" + registryKey.m_135782_() + "]";
    }
}
