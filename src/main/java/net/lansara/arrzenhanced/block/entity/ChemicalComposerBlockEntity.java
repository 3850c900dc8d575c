/*
 * Runs a ten-slot machine that turns a catalyst and a set of ingredient stacks into a recipe
 * output over a fixed number of ticks. Each tick looks up a ChemicalComposerRecipe against a
 * snapshot of the slots. While a match exists and the output slot has room, progress climbs toward
 * maxProgress; craftItem then takes one catalyst and one item per ingredient and, unless a random
 * roll falls under the recipe's fail chance, adds the result to the output slot. The item handler
 * is shared with the menu and with capability callers, and progress and maxProgress reach the menu
 * through the ContainerData view.
 */
package net.lansara.arrzenhanced.block.entity;

import static net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe.CATALYST_SLOT;
import static net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe.INGREDIENT_END_SLOT;
import static net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe.INGREDIENT_START_SLOT;
import static net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe.MAX_INGREDIENTS;
import static net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe.OUTPUT_SLOT;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.lansara.arrzenhanced.block.EnhancedBlockEntities;
import net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe;
import net.lansara.arrzenhanced.screen.ChemicalComposerMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChemicalComposerBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Ten slots, whose roles come from the constants in ChemicalComposerRecipe. Every change to
     * the contents calls m_6596_ on this block entity.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(10)
    {
        @Override
        protected void onContentsChanged(int slot) {
            ChemicalComposerBlockEntity.this.m_6596_();
        }

        // Refuses the output slot on the handler's insert path. craftItem writes the output with
        // setStackInSlot, which does not consult this check.
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return slot != OUTPUT_SLOT;
        }
    };

    /**
     * Empty until onLoad, so capability lookups made before then get an empty optional.
     * invalidateCaps invalidates whatever was handed out.
     */
    private LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.empty();

    protected final ContainerData data;
    private int progress = 0;
    private int maxProgress = 78;

    public ChemicalComposerBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(EnhancedBlockEntities.CHEMICAL_COMPOSER.get(), pPos, pBlockState);
        // Exposes two values by index: 0 is progress and 1 is maxProgress. Any other index reads
        // as 0, writes to it are ignored, and the reported size is 2.
        this.data = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch(index) {
                    case 0 -> ChemicalComposerBlockEntity.this.progress;
                    case 1 -> ChemicalComposerBlockEntity.this.maxProgress;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch(index) {
                    case 0: ChemicalComposerBlockEntity.this.progress = value; break;
                    case 1: ChemicalComposerBlockEntity.this.maxProgress = value; break;
                }
            }

            @Override
            public int m_6499_() {
                return 2;
            }
        };
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.arrzenhanced.chemical_composer");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        return new ChemicalComposerMenu(pContainerId, pPlayerInventory, this, this.data);
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        lazyItemHandler = LazyOptional.of(() -> itemHandler);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyItemHandler.invalidate();
    }

    /**
     * Progress is stored under "chemical_composer.progress". maxProgress is not written, so after
     * a reload it is back to 78.
     */
    @Override
    protected void m_183515_(CompoundTag pTag) {
        pTag.m_128365_("inventory", itemHandler.serializeNBT());
        pTag.m_128405_("chemical_composer.progress", this.progress);

        super.m_183515_(pTag);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        itemHandler.deserializeNBT(pTag.m_128469_("inventory"));
        progress = pTag.m_128451_("chemical_composer.progress");
    }

    /**
     * Copies every slot, the output included, into a temporary container and hands it to
     * Containers.m_19002_ with this entity's level and position.
     */
    public void drops() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for(int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        Containers.m_19002_(this.f_58857_, this.f_58858_, inventory);
    }

    /**
     * progress only rises while hasRecipe holds, and losing the match at any point drops it back
     * to 0. With maxProgress at 78, the 78th consecutive matching tick brings progress to 78,
     * triggers craftItem and resets the count.
     */
    public void tick(Level level, BlockPos blockPos, BlockState blockState) {
        if(level.m_5776_()) return;

        if(hasRecipe()) {
            progress++;
            m_155232_(level, blockPos, blockState);

            if(progress >= maxProgress) {
                craftItem();
                progress = 0;
            }
        } else {
            progress = 0;
            m_155232_(level, blockPos, blockState);
        }
    }

    /**
     * The recipe is looked up again here, and with no match nothing is consumed.
     */
    private void craftItem() {
        Optional<ChemicalComposerRecipe> recipeOptional = getCurrentRecipe();
        if (recipeOptional.isEmpty()) {
            return;
        }

        ChemicalComposerRecipe recipe = recipeOptional.get();
        // The catalyst and ingredients are taken before the fail roll, so a failed craft still
        // uses them up. For example, with failChance 0.25 any random float below 0.25 fails and
        // leaves the output slot unchanged.
        itemHandler.extractItem(CATALYST_SLOT, 1, false);
        consumeIngredients(recipe);

        float failChance = recipe.getFailChance();
        if (failChance > 0.0f && this.f_58857_.f_46441_.m_188501_() < failChance) {
            return;
        }

        ItemStack result = recipe.m_8043_(null);
        ItemStack currentOutput = itemHandler.getStackInSlot(OUTPUT_SLOT);
        // An empty output slot gets a copy of the result. Otherwise the existing stack grows by
        // the result count, and hasRecipe has already checked that the item matches and the count
        // fits.
        if (currentOutput.m_41619_()) {
            itemHandler.setStackInSlot(OUTPUT_SLOT, result.m_41777_());
        } else {
            currentOutput.m_41769_(result.m_41613_());
        }
    }

    /**
     * Takes one item per real ingredient by greedy first fit. Entries equal to
     * Ingredient.f_43901_, or for which m_43947_ is true, are skipped. Each remaining ingredient
     * claims one unit from the first ingredient slot that still has an unclaimed matching item,
     * and all claims are extracted together at the end. For example, with ingredients A then B
     * both matching slot 1 (1 item) and slot 2 (3 items), A claims slot 1, and B finds slot 1 used
     * up and claims slot 2. An ingredient with no match is simply not consumed.
     */
    private void consumeIngredients(ChemicalComposerRecipe recipe) {
        List<Ingredient> recipeIngredients = new ArrayList<>();
        for (Ingredient ingredient : recipe.m_7527_()) {
            if (ingredient != Ingredient.f_43901_ && !ingredient.m_43947_()) {
                recipeIngredients.add(ingredient);
            }
        }

        // Indexed by each slot's offset from INGREDIENT_START_SLOT, so the ingredient slot range
        // must fit within MAX_INGREDIENTS entries.
        int[] extractCounts = new int[MAX_INGREDIENTS];

        for (Ingredient ingredient : recipeIngredients) {
            for (int i = INGREDIENT_START_SLOT; i <= INGREDIENT_END_SLOT; i++) {
                int slotIndex = i - INGREDIENT_START_SLOT;
                ItemStack slotStack = itemHandler.getStackInSlot(i);
                int availableCount = slotStack.m_41613_() - extractCounts[slotIndex];

                if (availableCount > 0 && ingredient.test(slotStack)) {
                    extractCounts[slotIndex]++;
                    break;
                }
            }
        }

        for (int i = INGREDIENT_START_SLOT; i <= INGREDIENT_END_SLOT; i++) {
            int slotIndex = i - INGREDIENT_START_SLOT;
            if (extractCounts[slotIndex] > 0) {
                itemHandler.extractItem(i, extractCounts[slotIndex], false);
            }
        }
    }

    /**
     * True when a recipe matches and the output slot can take its result. The output must be empty
     * or hold the same item, and its count plus the result count must not exceed m_41741_ of the
     * current output stack. For example, 60 in the output plus a result of 5 gives 65, which fails
     * against a limit of 64.
     */
    private boolean hasRecipe() {
        Optional<ChemicalComposerRecipe> recipe = getCurrentRecipe();
        if(recipe.isEmpty()) return false;

        ItemStack result = recipe.get().m_8043_(null);

        return canInsertAmountIntoOutputSlot(result.m_41613_()) && canInsertItemIntoOutputSlot(result.m_41720_());
    }

    /**
     * Builds a fresh container of all ten slots on every call, the output included, so recipe
     * matching sees the whole inventory.
     */
    private Optional<ChemicalComposerRecipe> getCurrentRecipe() {
        SimpleContainer inventory = new SimpleContainer(itemHandler.getSlots());
        for (int i = 0; i < itemHandler.getSlots(); i++) {
            inventory.m_6836_(i, itemHandler.getStackInSlot(i));
        }

        return this.f_58857_.m_7465_().m_44015_(ChemicalComposerRecipe.Type.INSTANCE, inventory, this.f_58857_);
    }


    private boolean canInsertItemIntoOutputSlot(Item item) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41619_() || this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_150930_(item);
    }

    private boolean canInsertAmountIntoOutputSlot(int count) {
        return this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41613_() + count <= this.itemHandler.getStackInSlot(OUTPUT_SLOT).m_41741_();
    }
}
