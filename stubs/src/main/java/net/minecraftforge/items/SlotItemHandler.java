// Stand-in for Forge 47: a menu slot backed by an IItemHandler slot (placing honours isItemValid, taking goes through extractItem).
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.inventory.Slot;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(new SimpleContainer(0), index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public int m_150661_() {
        return index;
    }

    /** mayPlace. */
    @Override
    public boolean m_5857_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return itemHandler.isItemValid(index, stack);
    }

    /** getItem. */
    @Override
    public ItemStack m_7993_() {
        return itemHandler.getStackInSlot(index);
    }

    /** set. */
    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        m_6654_();
    }

    /** initialize. */
    @Override
    public void m_269060_(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        m_6654_();
    }

    /** setChanged: the handler reports its own changes. */
    @Override
    public void m_6654_() {
    }

    /** getMaxStackSize. */
    @Override
    public int m_6641_() {
        return itemHandler.getSlotLimit(index);
    }

    /** getMaxStackSize(stack): how many of this stack the slot could hold. */
    @Override
    public int m_5866_(ItemStack stack) {
        ItemStack maxAdd = stack.m_41777_();
        int maxInput = stack.m_41741_();
        maxAdd.m_41764_(maxInput);
        IItemHandler handler = itemHandler;
        ItemStack currentStack = handler.getStackInSlot(index);
        if (handler instanceof IItemHandlerModifiable modifiable) {
            modifiable.setStackInSlot(index, ItemStack.f_41583_);
            ItemStack remainder = handler.insertItem(index, maxAdd, true);
            modifiable.setStackInSlot(index, currentStack);
            return maxInput - remainder.m_41613_();
        }
        ItemStack remainder = handler.insertItem(index, maxAdd, true);
        return currentStack.m_41613_() + (maxInput - remainder.m_41613_());
    }

    /** mayPickup. */
    @Override
    public boolean m_8010_(Player player) {
        return !itemHandler.extractItem(index, 1, true).m_41619_();
    }

    /** remove(count). */
    @Override
    public ItemStack m_6201_(int amount) {
        return itemHandler.extractItem(index, amount, false);
    }
}
