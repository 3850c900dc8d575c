/*
 * Binds the mod's ring particle type to Lodestone's world-particle factory during the client
 * mod-bus event, so the game can build that particle from its sprite set.
 */
package net.lansara.arrzenhanced.client;

import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD, modid = "arrzenhanced")
class EnhancedParticleProviders {
    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // registerSpriteSet gives the loaded sprites for this particle type to the factory
        // constructor.
        event.registerSpriteSet(EnhancedParticles.RING_PARTICLE.get(), LodestoneWorldParticleType.Factory::new);
    }
}
