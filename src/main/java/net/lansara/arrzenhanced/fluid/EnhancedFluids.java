/*
 * Registers the blood source and flowing fluids, which share one Properties object that ties them
 * to the blood fluid type, its block and its bucket. Neither fluid is created unless FLUIDS is
 * registered on the mod event bus.
 */
package net.lansara.arrzenhanced.fluid;

import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EnhancedFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "arrzenhanced");

    /**
     * The supplier reads BLOOD_FLUID_PROPERTIES only when the registry calls it, after static
     * initialisation has set that field; it is declared below, so an eager read here would see
     * null.
     */
    public static final RegistryObject<FlowingFluid> SOURCE_BLOOD = FLUIDS.register("blood_fluid",
            () -> new ForgeFlowingFluid.Source(EnhancedFluids.BLOOD_FLUID_PROPERTIES));
    public static final RegistryObject<FlowingFluid> FLOWING_BLOOD = FLUIDS.register("flowing_blood",
            () -> new ForgeFlowingFluid.Flowing(EnhancedFluids.BLOOD_FLUID_PROPERTIES));


    /**
     * Built from registry objects rather than fluids, so it can exist before registration runs;
     * each block of spread lowers the level by 2.
     */
    public static final ForgeFlowingFluid.Properties BLOOD_FLUID_PROPERTIES = new ForgeFlowingFluid.Properties(
            EnhancedFluidTypes.BLOOD_FLUID_TYPE, SOURCE_BLOOD, FLOWING_BLOOD)
            .slopeFindDistance(2).levelDecreasePerBlock(2)
            .block(EnhancedBlocks.BLOOD_FLUID_BLOCK).bucket(EnhancedItems.BLOOD_BUCKET);

    public static void register(IEventBus eventBus) {
        FLUIDS.register(eventBus);
    }
}
