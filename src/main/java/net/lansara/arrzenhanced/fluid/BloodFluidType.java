/*
 * A FluidType that stores rendering values given at construction and serves them back on the
 * client through a single anonymous IClientFluidTypeExtensions. All five fields are final and set
 * once in the constructor, and each getter just returns its field. The fog override hands back the
 * stored colour no matter where the camera is or what fog colour came in.
 */
package net.lansara.arrzenhanced.fluid;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

/**
 * Fluid type carrying its own textures, tint and fog colour, handed to the client through
 * initializeClient.
 */
public class BloodFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final ResourceLocation overlayTexture;
    private final int tintColor;
    /**
     * The vector is held by reference, so any later change to it shows up in the fog, and every
     * fog call returns this same object.
     */
    private final Vector3f fogColor;

    public BloodFluidType(final ResourceLocation stillTexture, final ResourceLocation flowingTexture, final ResourceLocation overlayTexture,
                          final int tintColor, final Vector3f fogColor, final Properties properties) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.overlayTexture = overlayTexture;
        this.tintColor = tintColor;
        this.fogColor = fogColor;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        // Called on the client only; the extensions just hand back the values given above.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return overlayTexture;
            }

            @Override
            public int getTintColor() {
                // The int goes through unchanged; Forge reads it as an ARGB tint, so the alpha
                // byte counts as well.
                return tintColor;
            }

            @Override
            public @NotNull Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level,
                                                    int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                // partialTick, renderDistance, darkenWorldAmount and the incoming fluidFogColor
                // are all ignored, so the fog colour never varies with them.
                return fogColor;
            }
        });
    }
}
