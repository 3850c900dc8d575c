// Stand-in for Minecraft 1.20.1: a registered kind of container menu, built by its supplier.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    /** create(containerId, inventory) (client side, no extra data). */
    public T m_39985_(int containerId, Inventory inventory) {
        return constructor.m_39994_(containerId, inventory);
    }

    /** The supplier this type was built with (Forge's IContainerFactory also takes the extra-data buffer). */
    public MenuSupplier<T> getConstructor() { return constructor; }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T m_39994_(int containerId, Inventory inventory); // create(containerId, inventory)
    }
}
