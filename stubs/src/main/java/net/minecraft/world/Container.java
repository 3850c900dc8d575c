// Stand-in for Minecraft 1.20.1: a fixed-size set of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    /** getContainerSize. */
    int m_6643_();

    /** isEmpty. */
    boolean m_7983_();

    /** getItem. */
    ItemStack m_8020_(int slot);

    /** removeItem(slot, count): splits off up to count. */
    ItemStack m_7407_(int slot, int count);

    /** removeItemNoUpdate. */
    ItemStack m_8016_(int slot);

    /** setItem. */
    void m_6836_(int slot, ItemStack stack);

    /** getMaxStackSize. */
    default int m_6893_() { return 64; }

    /** setChanged. */
    void m_6596_();

    /** stillValid. */
    boolean m_6542_(Player player);

    /** clearContent. */
    void m_6211_();

    /** canPlaceItem. */
    default boolean m_7013_(int slot, ItemStack stack) { return true; }

    /** countItem. */
    default int m_18947_(net.minecraft.world.item.Item item) {
        int n = 0;
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (s.m_41720_() == item) n += s.m_41613_();
        }
        return n;
    }

    /** stillValidBlockEntity(blockEntity, player): the block entity is still in its level and within 8 blocks. */
    static boolean m_272074_(net.minecraft.world.level.block.entity.BlockEntity be, Player player) {
        return m_272226_(be, player, 8);
    }

    static boolean m_272226_(net.minecraft.world.level.block.entity.BlockEntity be, Player player, int distance) {
        net.minecraft.world.level.Level level = be.m_58904_();
        net.minecraft.core.BlockPos pos = be.m_58899_();
        if (level == null || level.m_7702_(pos) != be) return false;
        return player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= (double) (distance * distance);
    }
}
