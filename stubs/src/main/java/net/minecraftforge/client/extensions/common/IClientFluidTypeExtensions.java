// Stand-in for Forge 47: client rendering properties of a fluid type (textures, tint, fog colour), read by renderers.
package net.minecraftforge.client.extensions.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;
import org.joml.Vector3f;

import java.util.Map;
import java.util.WeakHashMap;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
    };

    /** The extensions a fluid type hands out in initializeClient (DEFAULT if none), computed once per type. */
    static IClientFluidTypeExtensions of(FluidType type) {
        synchronized (Cache.BY_TYPE) {
            IClientFluidTypeExtensions ext = Cache.BY_TYPE.get(type);
            if (ext == null) {
                IClientFluidTypeExtensions[] holder = {DEFAULT};
                type.initializeClient(e -> holder[0] = e);
                ext = holder[0];
                Cache.BY_TYPE.put(type, ext);
            }
            return ext;
        }
    }

    default int getTintColor() {
        return 0xFFFFFFFF;
    }

    default ResourceLocation getStillTexture() {
        return null;
    }

    default ResourceLocation getFlowingTexture() {
        return null;
    }

    default ResourceLocation getOverlayTexture() {
        return null;
    }

    /** Fog colour while the camera is inside the fluid. */
    default Vector3f modifyFogColor(net.minecraft.client.Camera camera, float partialTick, net.minecraft.client.multiplayer.ClientLevel level,
                                    int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
        return fluidFogColor;
    }

    final class Cache {
        static final Map<FluidType, IClientFluidTypeExtensions> BY_TYPE = new WeakHashMap<>();

        private Cache() {
        }
    }
}
