// Stand-in for PalladiumCore: platform queries (physical side, production environment).
package net.threetag.palladiumcore.util;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class Platform {

    public static boolean isClient() {
        return FMLEnvironment.dist == Dist.CLIENT;
    }

    public static boolean isServer() {
        return !isClient();
    }

    public static boolean isProduction() {
        return FMLEnvironment.production;
    }
}
