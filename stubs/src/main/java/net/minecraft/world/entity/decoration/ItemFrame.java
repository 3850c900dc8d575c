// Stand-in for Minecraft 1.20.1: an item frame holding one stack.
package net.minecraft.world.entity.decoration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int rotation;

    public ItemFrame(EntityType<? extends ItemFrame> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    /** getItem. */
    public ItemStack m_31822_() {
        return item;
    }

    /** setItem. */
    public void m_31805_(ItemStack stack) {
        this.item = stack.m_41777_();
    }

    public int m_31823_() {
        return rotation;
    }

    public void m_31770_(int rotation) {
        this.rotation = rotation % 8;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (!item.m_41619_()) {
            tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
        }
        tag.m_128405_("ItemRotation", rotation);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Item")) {
            this.item = ItemStack.m_41712_(tag.m_128469_("Item"));
        }
        this.rotation = tag.m_128451_("ItemRotation");
    }
}
