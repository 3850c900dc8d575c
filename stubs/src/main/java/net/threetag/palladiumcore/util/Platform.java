// Stand-in for PalladiumCore: platform queries (physical side).
package net.threetag.palladiumcore.util;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Platform {

    public static boolean isClient() {
        return FMLEnvironment.dist == Dist.CLIENT;
    }
}
