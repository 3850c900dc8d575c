// Stand-in for Forge 47: Forge's own registry entries the mod reads; the vanilla fluid types (empty, water, lava) are registered here.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<FluidType> EMPTY_TYPE = register("empty",
            FluidType.Properties.create().descriptionId("block.minecraft.air").canSwim(false).canDrown(false).motionScale(1.0F));
    public static final RegistryObject<FluidType> WATER_TYPE = register("water",
            FluidType.Properties.create().descriptionId("block.minecraft.water").canExtinguish(true).supportsBoating(true));
    public static final RegistryObject<FluidType> LAVA_TYPE = register("lava",
            FluidType.Properties.create().descriptionId("block.minecraft.lava").canSwim(false).canDrown(false)
                    .lightLevel(15).density(3000).viscosity(6000).temperature(1300));

    /**
     * This stub registers each fluid type straight into the registry when the class loads, whereas
     * Forge adds its vanilla fluid types through a deferred register during the registry event.
     */
    private static RegistryObject<FluidType> register(String name, FluidType.Properties properties) {
        IForgeRegistry<FluidType> registry = ForgeRegistries.FLUID_TYPES.get();
        ResourceLocation id = new ResourceLocation("minecraft", name);
        registry.register(id, new FluidType(properties));
        return RegistryObject.create(id, registry);
    }

    /** Touching this class registers the vanilla fluid types. */
    public static void init() {
    }
}
