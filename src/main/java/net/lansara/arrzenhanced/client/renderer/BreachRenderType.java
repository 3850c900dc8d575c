/*
 * Builds a glow render type for a given texture. A lambda wrapped by Util.m_143827_ assembles a
 * composite state around that texture and registers it under one fixed name. breachGlow is the
 * only public entry and applies that function to a texture.
 */
package net.lansara.arrzenhanced.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class BreachRenderType extends RenderType {
    
    public BreachRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }
    
    /**
     * Each call of the lambda creates a new texture shard for the texture it receives, so the
     * resulting RenderType is bound to that one texture.
     */
    private static final Function<ResourceLocation, RenderType> BREACH_GLOW = Util.m_143827_(texture -> {
        CompositeState state = CompositeState.m_110628_()
            .m_173292_(RenderType.f_173074_)
            .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
            .m_110685_(RenderType.f_110139_)
            .m_110661_(RenderType.f_110110_)
            .m_110671_(RenderType.f_110153_)
            .m_110677_(RenderType.f_110154_)
            .m_110669_(RenderType.f_110119_)
            .m_110691_(true);
        
        // The type uses QUADS, so callers must emit vertices in groups of four in the f_85812_
        // format; the buffer size is 256 and both boolean flags are true.
        return m_173215_(
            "arrzenhanced:breach_glow",
            DefaultVertexFormat.f_85812_,
            VertexFormat.Mode.QUADS,
            256,
            true,
            true,
            state
        );
    });
    
    public static RenderType breachGlow(ResourceLocation texture) {
        return BREACH_GLOW.apply(texture);
    }
}
