package net.lansara.arrzenhanced.block;

import net.lansara.arrzenhanced.fluid.EnhancedFluids;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers this mod's blocks. The ids must match the block entity ids in EnhancedBlockEntities.
 */
public class EnhancedBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "arrzenhanced");

    public static final RegistryObject<Block> CHEMICAL_COMPOSER = BLOCKS.register("chemical_composer",
            () -> new ChemicalComposerBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 6.0F).m_60955_()));

    public static final RegistryObject<Block> GAMMA_BLOCK = BLOCKS.register("gamma_block",
            () -> new GammaBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60953_(state -> 10)));

    /**
     * EnhancedFluids reads this field while its own static initialiser runs, so the fluid is only
     * looked up inside the supplier, once the block registry fires.
     */
    public static final RegistryObject<LiquidBlock> BLOOD_FLUID_BLOCK = BLOCKS.register("blood_fluid_block",
            () -> new LiquidBlock(EnhancedFluids.SOURCE_BLOOD, BlockBehaviour.Properties.m_284310_().m_60910_().m_60978_(100.0F).m_222994_()));

    /**
     * The composer's item goes on the item register, or asItem() would give AIR. Entries may be
     * added here as long as the item registry event has not fired yet.
     */
    public static final RegistryObject<Item> CHEMICAL_COMPOSER_ITEM = EnhancedItems.ITEMS.register("chemical_composer",
            () -> new BlockItem(CHEMICAL_COMPOSER.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        // Must be given the mod event bus, or none of these blocks get registered.
        BLOCKS.register(eventBus);
    }
}
