// Stand-in for Minecraft 1.20.1: a render type = name, vertex format, mode and its composite state; nothing is drawn.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    public final VertexFormat format;
    public final VertexFormat.Mode mode;
    public final int bufferSize;

    /**
     * The crumbling and sort-on-upload flags and both runnables are dropped here, while the game's
     * RenderType keeps them and uses sortOnUpload to decide whether translucent quads are sorted.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, setupState, clearState);
        this.format = format;
        this.mode = mode;
        this.bufferSize = bufferSize;
    }

    /** The composite state (null for plain types). */
    public CompositeState state() { return null; }

    /**
     * The game's translucent type also sets the block-sheet texture and the translucent shader,
     * which are missing here.
     */
    private static final RenderType TRANSLUCENT = m_173215_("translucent", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
            2097152, true, true, CompositeState.m_110628_().m_110685_(f_110139_).m_110671_(f_110153_).m_110691_(true));
    private static final Map<String, RenderType> ENTITY_TYPES = new HashMap<>();

    /** translucent (block layer). */
    public static RenderType m_110466_() { return TRANSLUCENT; }

    private static synchronized RenderType entityType(String name, ResourceLocation texture, UnaryOperator<CompositeStateBuilder> shards) {
        // Types are cached per name and texture, much as the game memoizes them, but no shader
        // shard is set here, so these keep the "none" shader where each of the game's entity types
        // sets its own.
        return ENTITY_TYPES.computeIfAbsent(name + "|" + texture, k -> m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS,
                256, true, false, shards.apply(CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false))
                        .m_110671_(f_110153_).m_110677_(f_110154_)).m_110691_(true)));
    }

    /** Entity model, cut-out, both faces drawn; one per texture. */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return entityType("entity_cutout_no_cull", texture, b -> b.m_110661_(f_110110_));
    }

    /** Entity model, cut-out; one per texture. */
    public static RenderType entityCutout(ResourceLocation texture) {
        return entityType("entity_cutout", texture, b -> b);
    }

    /** An entity's round shadow. */
    public static RenderType entityShadow(ResourceLocation texture) {
        return entityType("entity_shadow", texture, b -> b.m_110685_(f_110139_));
    }

    /** create(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state). */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, null, null) {
            @Override
            public CompositeState state() { return state; }
        };
    }

    @Override
    public String toString() {
        return "RenderType[" + f_110133_ + (state() == null ? "" : ":" + state()) + "]";
    }

    /** The fixed set of shards a composite render type is made of. */
    public static final class CompositeState {
        /**
         * Only seven shards are kept here, while the game's CompositeState also holds depth test,
         * write mask, output target, texturing, line and colour-logic shards, and stores an
         * outline property rather than a flag.
         */
        public final EmptyTextureStateShard texture;
        public final ShaderStateShard shader;
        public final TransparencyStateShard transparency;
        public final CullStateShard cull;
        public final LightmapStateShard lightmap;
        public final OverlayStateShard overlay;
        public final LayeringStateShard layering;
        public final boolean outline;

        CompositeState(CompositeStateBuilder b, boolean outline) {
            texture = b.texture;
            shader = b.shader;
            transparency = b.transparency;
            cull = b.cull;
            lightmap = b.lightmap;
            overlay = b.overlay;
            layering = b.layering;
            this.outline = outline;
        }

        /** builder. */
        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }

        @Override
        public String toString() {
            return "[" + texture + ", " + shader + ", " + transparency + ", " + cull + ", " + lightmap + ", " + overlay + ", " + layering + "]";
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

        /** setTextureState, setShaderState, setTransparencyState, setCullState, setLightmapState, setOverlayState, setLayeringState. */
        public CompositeStateBuilder m_173290_(EmptyTextureStateShard v) { texture = v; return this; }

        public CompositeStateBuilder m_173292_(ShaderStateShard v) { shader = v; return this; }

        public CompositeStateBuilder m_110685_(TransparencyStateShard v) { transparency = v; return this; }

        public CompositeStateBuilder m_110661_(CullStateShard v) { cull = v; return this; }

        public CompositeStateBuilder m_110671_(LightmapStateShard v) { lightmap = v; return this; }

        public CompositeStateBuilder m_110677_(OverlayStateShard v) { overlay = v; return this; }

        public CompositeStateBuilder m_110669_(LayeringStateShard v) { layering = v; return this; }

        /** createCompositeState(outline). */
        public CompositeState m_110691_(boolean outline) { return new CompositeState(this, outline); }
    }
}
