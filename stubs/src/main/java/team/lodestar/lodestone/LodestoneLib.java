// Stand-in for Lodestone: the library's mod class, loaded by the host like any mod; registers its particle types.
package team.lodestar.lodestone;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import team.lodestar.lodestone.registry.common.particle.LodestoneParticleRegistry;

@Mod("lodestone")
public class LodestoneLib {
    public LodestoneLib(FMLJavaModLoadingContext context) {
        LodestoneParticleRegistry.register(context.getModEventBus());
    }
}
