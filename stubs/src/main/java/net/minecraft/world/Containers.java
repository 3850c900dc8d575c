// Stand-in for Minecraft 1.20.1: spilling a container's stacks into the world as item entities.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {}

    /** dropContents(level, pos, container): one item entity per non-empty slot at the block centre. */
    public static void m_19002_(Level level, BlockPos pos, Container container) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack s = container.m_8020_(i);
            if (!s.m_41619_()) m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), s);
        }
    }

    /** dropItemStack(level, x, y, z, stack). */
    public static void m_18992_(Level level, double x, double y, double z, ItemStack stack) {
        if (level == null || stack.m_41619_()) return;
        ItemEntity entity = new ItemEntity(level, x + 0.5, y + 0.5, z + 0.5, stack.m_41777_());
        level.m_7967_(entity);
        stack.m_41764_(0);
    }
}
