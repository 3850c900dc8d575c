// Stand-in for Forge 47: the physical properties of a fluid (light, density, viscosity, sounds...), kept as plain values.
package net.minecraftforge.fluids;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundAction;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.resources.ResourceLocation;

import java.util.function.Consumer;

/**
 * Fluid properties are copied once from a Properties builder and read back through getters, but
 * only some of Forge's properties are kept.
 */
public class FluidType {
    private final String descriptionId;
    private final int lightLevel;
    private final int density;
    private final int viscosity;
    private final boolean canSwim;
    private final boolean canExtinguish;
    private final boolean supportsBoating;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.lightLevel = properties.lightLevel;
        this.density = properties.density;
        this.viscosity = properties.viscosity;
        this.canSwim = properties.canSwim;
        this.canExtinguish = properties.canExtinguish;
        this.supportsBoating = properties.supportsBoating;
    }

    /** Client-side rendering properties; a subclass hands its extensions to the consumer. */
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public String getDescriptionId() {
        if (descriptionId != null) return descriptionId;
        ResourceLocation id = ForgeRegistries.FLUID_TYPES.get().getKey(this);
        return id == null ? "fluid_type.unregistered" : "fluid_type." + id.m_135827_() + "." + id.m_135815_();
    }

    public int getLightLevel() {
        return lightLevel;
    }

    public int getDensity() {
        return density;
    }

    public int getViscosity() {
        return viscosity;
    }

    public boolean canSwim() {
        return canSwim;
    }

    public boolean canExtinguish() {
        return canExtinguish;
    }

    public boolean supportsBoating() {
        return supportsBoating;
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.FLUID_TYPES.get().getKey(this);
        return "FluidType{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }

    public static final class Properties {
        private String descriptionId;
        private int lightLevel = 0;
        private int density = 1000;
        private int viscosity = 1000;
        private boolean canSwim = true;
        private boolean canExtinguish = false;
        private boolean supportsBoating = false;

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties descriptionId(String descriptionId) {
            this.descriptionId = descriptionId;
            return this;
        }

        public Properties lightLevel(int lightLevel) {
            this.lightLevel = lightLevel;
            return this;
        }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        /**
         * The value is ignored in this stub, unlike Forge, which keeps it and returns it from
         * getTemperature().
         */
        public Properties temperature(int temperature) {
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties canSwim(boolean canSwim) {
            this.canSwim = canSwim;
            return this;
        }

        /**
         * Ignored here, while Forge keeps it for canDrownIn().
         */
        public Properties canDrown(boolean canDrown) {
            return this;
        }

        public Properties canExtinguish(boolean canExtinguish) {
            this.canExtinguish = canExtinguish;
            return this;
        }

        public Properties supportsBoating(boolean supportsBoating) {
            this.supportsBoating = supportsBoating;
            return this;
        }

        /**
         * Ignored here, while Forge keeps it for motionScale().
         */
        public Properties motionScale(float motionScale) {
            return this;
        }

        public Properties fallDistanceModifier(float fallDistanceModifier) {
            return this;
        }

        /**
         * The sound is dropped here, while Forge keeps it per action for getSound().
         */
        public Properties sound(SoundAction action, SoundEvent sound) {
            return this;
        }
    }
}
