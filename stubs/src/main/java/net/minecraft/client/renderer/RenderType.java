// Stand-in for Minecraft 1.20.1: a render type = name, vertex format, mode and its composite state; nothing is drawn.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    public final VertexFormat format;
    public final VertexFormat.Mode mode;
    public final int bufferSize;
    public final boolean affectsCrumbling;
    public final boolean sortOnUpload;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
        this.affectsCrumbling = affectsCrumbling;
        this.sortOnUpload = sortOnUpload;
    }

    /** The composite state this type was built from (null for plain types). */
    public CompositeState state() { return null; }

    private static final RenderType TRANSLUCENT = m_173215_("translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            2097152, true, true, CompositeState.m_110628_().m_110685_(f_110139_).m_110671_(f_110153_).m_110691_(true));

    /** translucent (block layer). */
    public static RenderType m_110466_() { return TRANSLUCENT; }

    private static final Map<String, RenderType> ENTITY_TYPES = new HashMap<>();

    private static RenderType entityType(String name, ResourceLocation texture, Function<CompositeStateBuilder, CompositeStateBuilder> shards) {
        synchronized (ENTITY_TYPES) {
            return ENTITY_TYPES.computeIfAbsent(name + "|" + texture, k -> m_173215_(name, DefaultVertexFormat.f_85812_,
                    VertexFormat.Mode.QUADS, 256, true, false,
                    shards.apply(CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false))
                            .m_110671_(f_110153_).m_110677_(f_110154_)).m_110691_(true)));
        }
    }

    /** Entity model, cut-out, both faces drawn (the usual type for mob models), one per texture. */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return entityType("entity_cutout_no_cull", texture, b -> b.m_110661_(f_110110_));
    }

    /** Entity model, cut-out, one per texture. */
    public static RenderType entityCutout(ResourceLocation texture) {
        return entityType("entity_cutout", texture, b -> b);
    }

    /** Entity model, translucent, one per texture. */
    public static RenderType entityTranslucent(ResourceLocation texture) {
        return entityType("entity_translucent", texture, b -> b.m_110685_(f_110139_).m_110661_(f_110110_));
    }

    /** The round shadow under an entity. */
    public static RenderType entityShadow(ResourceLocation texture) {
        return entityType("entity_shadow", texture, b -> b.m_110685_(f_110139_));
    }

    /** create(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state). */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                                boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    @Override
    public String toString() {
        return "RenderType[" + f_110133_ + (state() == null ? "" : ":" + state()) + "]";
    }

    static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                            boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> { }, () -> { });
            this.state = state;
        }

        @Override
        public CompositeState state() { return state; }
    }

    /** The fixed set of shards a composite render type is made of. */
    public static final class CompositeState {
        public final EmptyTextureStateShard texture;
        public final ShaderStateShard shader;
        public final TransparencyStateShard transparency;
        public final CullStateShard cull;
        public final LightmapStateShard lightmap;
        public final OverlayStateShard overlay;
        public final LayeringStateShard layering;
        public final boolean outline;

        CompositeState(CompositeStateBuilder b, boolean outline) {
            this.texture = b.texture;
            this.shader = b.shader;
            this.transparency = b.transparency;
            this.cull = b.cull;
            this.lightmap = b.lightmap;
            this.overlay = b.overlay;
            this.layering = b.layering;
            this.outline = outline;
        }

        /** builder. */
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return "CompositeState[" + texture + ", " + shader + ", " + transparency + ", " + cull + ", " + lightmap + ", "
                    + overlay + ", " + layering + ", outline=" + outline + "]";
        }
    }

    public static final class CompositeStateBuilder {
        private EmptyTextureStateShard texture = NO_TEXTURE;
        private ShaderStateShard shader = NO_SHADER;
        private TransparencyStateShard transparency = NO_TRANSPARENCY;
        private CullStateShard cull = CULL;
        private LightmapStateShard lightmap = NO_LIGHTMAP;
        private OverlayStateShard overlay = NO_OVERLAY;
        private LayeringStateShard layering = NO_LAYERING;

        /** setTextureState. */
        public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) { this.texture = texture; return this; }

        /** setShaderState. */
        public CompositeStateBuilder m_173292_(ShaderStateShard shader) { this.shader = shader; return this; }

        /** setTransparencyState. */
        public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) { this.transparency = transparency; return this; }

        /** setCullState. */
        public CompositeStateBuilder m_110661_(CullStateShard cull) { this.cull = cull; return this; }

        /** setLightmapState. */
        public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) { this.lightmap = lightmap; return this; }

        /** setOverlayState. */
        public CompositeStateBuilder m_110677_(OverlayStateShard overlay) { this.overlay = overlay; return this; }

        /** setLayeringState. */
        public CompositeStateBuilder m_110669_(LayeringStateShard layering) { this.layering = layering; return this; }

        /** createCompositeState(outline). */
        public CompositeState m_110691_(boolean outline) { return new CompositeState(this, outline); }
    }
}
