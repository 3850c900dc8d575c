// Stand-in for Minecraft 1.20.1: vanilla fluids (empty, water, lava), registered as minecraft:<name>.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Fluids {
    public static final Fluid f_76191_ = register("empty", new Fluid() {
        @Override
        protected boolean isSourceKind() {
            return false;
        }
    });
    /**
     * Water and lava act as their own flowing variants here; vanilla has separate flowing fluids.
     */
    public static final FlowingFluid f_76193_ = register("water", new FlowingFluid() {
    });
    public static final FlowingFluid f_76195_ = register("lava", new FlowingFluid() {
    });

    private Fluids() {
    }

    private static <T extends Fluid> T register(String name, T fluid) {
        ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", name), fluid);
        return fluid;
    }
}
