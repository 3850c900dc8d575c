/*
 * Registers the mod's blood fluid type through a Forge deferred register and keeps the texture
 * locations it is drawn with. BLOOD_FLUID_TYPE is made through the private register helper, which
 * waits until the registry fires to build a BloodFluidType. The public register must hand
 * FLUID_TYPES to the mod event bus for that to happen.
 */
package net.lansara.arrzenhanced.fluid;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3f;

public class EnhancedFluidTypes {
    public static final ResourceLocation BLOOD_STILL_RL = new ResourceLocation("arrzenhanced", "block/blood_still");
    public static final ResourceLocation BLOOD_FLOWING_RL = new ResourceLocation("arrzenhanced", "block/blood_flow");
    public static final ResourceLocation BLOOD_OVERLAY_RL = new ResourceLocation("arrzenhanced", "block/blood_overlay");

    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "arrzenhanced");

    public static final RegistryObject<FluidType> BLOOD_FLUID_TYPE = register("blood",
            FluidType.Properties.create()
                    .lightLevel(0)
                    .density(6)
                    .viscosity(16)
                    .sound(SoundAction.get("drink"), SoundEvents.f_11970_));

    private static RegistryObject<FluidType> register(String name, FluidType.Properties properties) {
        // Every type made through this helper gets the same blood textures and colour, whatever
        // its name. The colour 0xFF7F0000 is opaque with red 0x7F (127), the same red as the
        // vector's 127/255 component.
        return FLUID_TYPES.register(name, () -> new BloodFluidType(BLOOD_STILL_RL, BLOOD_FLOWING_RL, BLOOD_OVERLAY_RL, 0xFF7F0000, new Vector3f(127f / 255f, 0f / 255f, 0f / 255f), properties));
    }

    public static void register(IEventBus eventBus) {
        FLUID_TYPES.register(eventBus);
    }
}
