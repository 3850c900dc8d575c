// Stand-in for Forge 47: builds a MenuType whose client constructor takes the extra-data buffer.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T> {
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory);
    }

    /** Client-side construction with extra data; works for menu types built by create(). */
    static <T extends AbstractContainerMenu> T create(MenuType<T> type, int windowId, Inventory inv, FriendlyByteBuf extraData) {
        if (type.getConstructor() instanceof IContainerFactory<T> factory) return factory.create(windowId, inv, extraData);
        return type.m_39985_(windowId, inv);
    }
}
