package net.lansara.arrzenhanced.screen;

import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.block.entity.ChemicalComposerBlockEntity;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu of the chemical composer. Slots 0-9 are the block entity's (0-7 ingredients, 8 catalyst,
 * 9 output), followed by the 27 inventory and 9 hotbar slots of the player.
 */
public class ChemicalComposerMenu extends AbstractContainerMenu {
    private static final int MACHINE_SLOT_COUNT = 10;
    private static final int PLAYER_INVENTORY_START = MACHINE_SLOT_COUNT;
    private static final int PLAYER_INVENTORY_END = PLAYER_INVENTORY_START + 36;

    /**
     * Same layout as the JEI category: three, two and three ingredients in rows, then catalyst and
     * output.
     */
    private static final int[][] SLOT_POSITIONS = {
            { 18, 14 }, { 36, 14 }, { 54, 14 },
            { 27, 32 }, { 45, 32 },
            { 18, 50 }, { 36, 50 }, { 54, 50 },
            { 94, 32 },
            { 144, 32 }
    };

    public final ChemicalComposerBlockEntity blockEntity;
    private final Level level;
    private final ContainerData data;

    /**
     * Client side: the buffer holds the position written by NetworkHooks.openScreen. Progress is
     * filled in by the data slots synced from the server.
     */
    public ChemicalComposerMenu(int containerId, Inventory inv, FriendlyByteBuf extraData) {
        this(containerId, inv, inv.f_35978_.m_9236_().m_7702_(extraData.m_130135_()), new SimpleContainerData(2));
    }

    public ChemicalComposerMenu(int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(EnhancedMenuTypes.CHEMICAL_COMPOSER_MENU.get(), containerId);
        this.blockEntity = (ChemicalComposerBlockEntity) entity;
        this.level = inv.f_35978_.m_9236_();
        this.data = data;

        // The handler is only present after the block entity's onLoad, so the slots come from the
        // capability rather than a field.
        this.blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
            for (int i = 0; i < MACHINE_SLOT_COUNT; i++) {
                this.m_38897_(new SlotItemHandler(handler, i, SLOT_POSITIONS[i][0], SLOT_POSITIONS[i][1]));
            }
        });

        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        this.m_38884_(data);
    }

    /**
     * Height in pixels of the progress bar, out of 28. Example: progress 39 of 78 gives 14.
     */
    public int getScaledProgress() {
        int progress = this.data.m_6413_(0);
        int maxProgress = this.data.m_6413_(1);
        int barSize = 28;

        return maxProgress != 0 && progress != 0 ? progress * barSize / maxProgress : 0;
    }

    /**
     * Shift-click: machine slots move into the player's inventory, player slots move into the
     * ingredient and catalyst slots (never the output). Returns EMPTY when nothing moved.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot sourceSlot = this.f_38839_.get(index);
        if (sourceSlot == null || !sourceSlot.m_6657_()) return ItemStack.f_41583_;
        ItemStack sourceStack = sourceSlot.m_7993_();
        ItemStack copy = sourceStack.m_41777_();

        if (index < MACHINE_SLOT_COUNT) {
            if (!this.m_38903_(sourceStack, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, true)) {
                return ItemStack.f_41583_;
            }
        } else if (index < PLAYER_INVENTORY_END) {
            if (!this.m_38903_(sourceStack, 0, MACHINE_SLOT_COUNT - 1, false)) {
                return ItemStack.f_41583_;
            }
        } else {
            return ItemStack.f_41583_;
        }

        if (sourceStack.m_41619_()) {
            sourceSlot.m_5852_(ItemStack.f_41583_);
        } else {
            sourceSlot.m_6654_();
        }
        sourceSlot.m_142406_(player, sourceStack);
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(ContainerLevelAccess.m_39289_(level, blockEntity.m_58899_()), player, EnhancedBlocks.CHEMICAL_COMPOSER.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }
}
