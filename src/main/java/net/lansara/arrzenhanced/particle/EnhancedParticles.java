/*
 * Registers the mod's particle types under the arrzenhanced namespace through one
 * DeferredRegister: a plain WRAITH_SPARK type and a Lodestone world particle type named ring.
 */
package net.lansara.arrzenhanced.particle;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class EnhancedParticles {
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES,
		"arrzenhanced");

	
	public static final RegistryObject<SimpleParticleType> WRAITH_SPARK = PARTICLES.register("wraith_spark",
		() -> new SimpleParticleType(true));

	public static RegistryObject<LodestoneWorldParticleType> RING_PARTICLE = PARTICLES.register("ring", LodestoneWorldParticleType::new);

	/**
	 * Registers all particles
	 */

	public static void register(IEventBus eventBus) {
		// Entries are created only when this bus fires its registry event, so RegistryObject
		// values cannot be read before that happens.
		PARTICLES.register(eventBus);
	}
}
