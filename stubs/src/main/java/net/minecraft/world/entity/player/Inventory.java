// Stand-in for Minecraft 1.20.1: a player's inventory: 36 items (0-8 hotbar), 4 armour, 1 off-hand, selected slot.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;

    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;
    private int timesChanged;

    public Inventory(Player player) { this.f_35978_ = player; }

    /** getSelected: the hotbar stack object in the selected slot. */
    public ItemStack m_36056_() { return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_; }

    /** getArmor(slot 0 feet .. 3 head). */
    public ItemStack m_36052_(int slot) { return f_35975_.get(slot); }

    /** tick: inventoryTick of every stack (selected = the selected hotbar slot). */
    public void m_36068_() {
        // Empty stacks are ticked too, and only hotbar slots can be selected; Minecraft skips
        // empty stacks and passes selected for any compartment index equal to the selected slot.
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) list.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, list == f_35974_ && i == f_35977_);
        }
    }

    /** getFreeSlot. */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) {
            if (f_35974_.get(i).m_41619_()) return i;
        }
        return -1;
    }

    private boolean stackable(ItemStack a, ItemStack b) {
        return !a.m_41619_() && ItemStack.m_150942_(a, b) && a.m_41753_() && a.m_41613_() < a.m_41741_()
                && a.m_41613_() < m_6893_();
    }

    /** getSlotWithRemainingSpace. */
    public int m_36050_(ItemStack stack) {
        if (stackable(m_8020_(f_35977_), stack)) return f_35977_;
        if (stackable(m_8020_(SLOT_OFFHAND), stack)) return SLOT_OFFHAND;
        for (int i = 0; i < f_35974_.size(); i++) {
            if (stackable(f_35974_.get(i), stack)) return i;
        }
        return -1;
    }

    /** add(stack): into stacks with room, then empty slots; the stack shrinks by what fit; true when all fit. */
    public boolean m_36054_(ItemStack stack) { return m_36040_(-1, stack); }

    /** add(slot, stack). */
    public boolean m_36040_(int slot, ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        // Any non-stackable stack takes this single-slot path here; Minecraft sends only damaged
        // stacks here, and in instabuild mode voids such a stack when no slot is free.
        if (stack.m_41768_() || !stack.m_41753_()) {
            if (slot == -1) slot = m_36062_();
            if (slot >= 0) {
                f_35974_.set(slot, stack.m_41777_());
                stack.m_41764_(0);
                timesChanged++;
                return true;
            }
            return false;
        }
        int remaining;
        do {
            remaining = stack.m_41613_();
            int target = slot == -1 ? m_36050_(stack) : slot;
            if (target == -1) target = m_36062_();
            if (target == -1) break;
            ItemStack existing = m_8020_(target);
            if (existing.m_41619_()) {
                ItemStack put = stack.m_41777_();
                put.m_41764_(0);
                m_6836_(target, put);
                existing = put;
            }
            int room = Math.min(existing.m_41741_(), m_6893_()) - existing.m_41613_();
            int moved = Math.min(room, stack.m_41613_());
            if (moved <= 0) break;
            existing.m_41769_(moved);
            stack.m_41774_(moved);
            timesChanged++;
            slot = -1;
        } while (!stack.m_41619_() && stack.m_41613_() < remaining);
        // True only when everything fit; Minecraft returns true when any of the stack fit, and in
        // instabuild mode empties what was left.
        return stack.m_41619_();
    }

    private NonNullList<ItemStack> listFor(int slot) {
        if (slot < 36) return f_35974_;
        if (slot < 40) return f_35975_;
        if (slot < 41) return f_35976_;
        return null;
    }

    private int indexFor(int slot) {
        if (slot < 36) return slot;
        if (slot < 40) return slot - 36;
        return slot - 40;
    }

    @Override
    public int m_6643_() { return 41; }

    @Override
    public boolean m_7983_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.m_41619_()) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(slot);
        return list == null ? ItemStack.f_41583_ : list.get(indexFor(slot));
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(slot);
        if (list == null) return ItemStack.f_41583_;
        ItemStack s = list.get(indexFor(slot));
        if (s.m_41619_() || count <= 0) return ItemStack.f_41583_;
        ItemStack split = s.m_41620_(count);
        if (s.m_41619_()) list.set(indexFor(slot), ItemStack.f_41583_);
        return split;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(slot);
        if (list == null) return ItemStack.f_41583_;
        ItemStack s = list.get(indexFor(slot));
        list.set(indexFor(slot), ItemStack.f_41583_);
        return s;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        NonNullList<ItemStack> list = slot < 0 ? null : listFor(slot);
        if (list != null) {
            list.set(indexFor(slot), stack);
        }
    }

    @Override
    public void m_6596_() { timesChanged++; }

    @Override
    public boolean m_6542_(Player player) { return !f_35978_.m_213877_() && player.m_20280_(f_35978_) <= 64.0; }

    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); i++) list.set(i, ItemStack.f_41583_);
        }
    }

    /** save: slot → stack. */
    public CompoundTag saveInventory() {
        // Writes a compound keyed by slot index; Minecraft writes a list of stacks tagged with a
        // Slot byte, armour at 100 to 103 and off-hand at 150.
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_()) {
                tag.m_128365_(Integer.toString(i), s.m_41739_(new CompoundTag()));
            }
        }
        return tag;
    }

    /** load: slot → stack. */
    public void loadInventory(CompoundTag tag) {
        m_6211_();
        for (String key : tag.m_128431_()) {
            int slot = Integer.parseInt(key);
            m_6836_(slot, ItemStack.m_41712_(tag.m_128469_(key)));
        }
    }
}
