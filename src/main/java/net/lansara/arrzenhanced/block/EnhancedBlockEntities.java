/*
 * Registers two block entity types, the chemical composer and the gamma block, in a deferred
 * register under the "arrzenhanced" namespace. Each supplier runs only when the register fires,
 * which lets it call get() on the matching EnhancedBlocks entry. register must be handed the event
 * bus before either RegistryObject can resolve.
 */
package net.lansara.arrzenhanced.block;

import net.lansara.arrzenhanced.block.entity.ChemicalComposerBlockEntity;
import net.lansara.arrzenhanced.block.entity.GammaBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnhancedBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "arrzenhanced");

    public static final RegistryObject<BlockEntityType<ChemicalComposerBlockEntity>> CHEMICAL_COMPOSER =
            BLOCK_ENTITIES.register("chemical_composer", () ->
                    BlockEntityType.Builder.m_155273_(ChemicalComposerBlockEntity::new, EnhancedBlocks.CHEMICAL_COMPOSER.get()).m_58966_(null));

    public static final RegistryObject<BlockEntityType<GammaBlockEntity>> GAMMA_BLOCK =
            BLOCK_ENTITIES.register("gamma_block", () ->
                    BlockEntityType.Builder.m_155273_(GammaBlockEntity::new, EnhancedBlocks.GAMMA_BLOCK.get()).m_58966_(null));

    /**
     * Attaches the deferred register to the bus so that both entries are created when the registry
     * events fire.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
