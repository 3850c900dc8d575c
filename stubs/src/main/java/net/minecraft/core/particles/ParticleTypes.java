// Stand-in for Minecraft 1.20.1: vanilla particle types the mod sends, registered as minecraft:<name>.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame");
    public static final SimpleParticleType f_123745_ = register("soul_fire_flame");
    public static final SimpleParticleType f_123746_ = register("soul");
    public static final SimpleParticleType f_123760_ = register("portal");
    public static final SimpleParticleType f_123767_ = register("totem_of_undying");
    public static final SimpleParticleType f_123789_ = register("reverse_portal");
    public static final SimpleParticleType f_123810_ = register("end_rod");
    public static final SimpleParticleType f_123815_ = register("firework");
    public static final SimpleParticleType f_175833_ = register("electric_spark");
    public static final SimpleParticleType f_235898_ = register("sculk_soul");

    private ParticleTypes() {
    }

    /**
     * Only these ten vanilla types exist here, each put into the Forge registry under a minecraft
     * id when this class loads.
     */
    private static SimpleParticleType register(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("minecraft", name), type);
        return type;
    }
}
