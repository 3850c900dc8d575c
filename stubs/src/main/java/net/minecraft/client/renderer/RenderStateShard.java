// Stand-in for Minecraft 1.20.1: a named piece of render state; the shards the mod names exist as plain values.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    protected final String f_110133_;

    /** RENDERTYPE_ENTITY_TRANSLUCENT_EMISSIVE_SHADER. */
    protected static final ShaderStateShard f_173074_ = new ShaderStateShard("rendertype_entity_translucent_emissive");
    /** TRANSLUCENT_TRANSPARENCY. */
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency");
    /** NO_CULL. */
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    /** LIGHTMAP. */
    protected static final LightmapStateShard f_110153_ = new LightmapStateShard(true);
    /** OVERLAY. */
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true);
    /** A layering shard (offset to stop z-fighting). */
    protected static final LayeringStateShard f_110119_ = new LayeringStateShard("view_offset_z_layering");
    // Defaults of a composite state (never named by the mod).
    protected static final ShaderStateShard NO_SHADER = new ShaderStateShard("none");
    protected static final EmptyTextureStateShard NO_TEXTURE = new EmptyTextureStateShard();
    protected static final TransparencyStateShard NO_TRANSPARENCY = new TransparencyStateShard("no_transparency");
    protected static final CullStateShard CULL = new CullStateShard(true);
    protected static final LightmapStateShard NO_LIGHTMAP = new LightmapStateShard(false);
    protected static final OverlayStateShard NO_OVERLAY = new OverlayStateShard(false);
    protected static final LayeringStateShard NO_LAYERING = new LayeringStateShard("no_layering");

    /**
     * The setup and clear runnables are dropped, so no shard here changes any render state, while
     * the game's RenderStateShard keeps them and runs them in setupRenderState and
     * clearRenderState.
     */
    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
    }

    public String name() { return f_110133_; }

    @Override
    public String toString() { return f_110133_; }

    protected static class BooleanStateShard extends RenderStateShard {
        public final boolean enabled;

        public BooleanStateShard(String name, boolean enabled) {
            super(name, null, null);
            this.enabled = enabled;
        }

        @Override
        public String toString() { return f_110133_ + "[" + enabled + "]"; }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name) { super(name, null, null); }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(String shaderName) { super("shader[" + shaderName + "]", null, null); }
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard() { super("texture", null, null); }

        public ResourceLocation texture() { return null; }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;

        /**
         * Blur and mipmap are ignored here, while the game's texture shard keeps them and applies
         * them as texture filtering when it binds the texture.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            this.texture = texture;
        }

        @Override
        public ResourceLocation texture() { return texture; }

        @Override
        public String toString() { return "texture[" + texture + "]"; }
    }

    public static class CullStateShard extends BooleanStateShard {
        public CullStateShard(boolean cull) { super("cull", cull); }
    }

    public static class LightmapStateShard extends BooleanStateShard {
        public LightmapStateShard(boolean lightmap) { super("lightmap", lightmap); }
    }

    public static class OverlayStateShard extends BooleanStateShard {
        public OverlayStateShard(boolean overlay) { super("overlay", overlay); }
    }

    public static class LayeringStateShard extends RenderStateShard {
        public LayeringStateShard(String name) { super(name, null, null); }
    }
}
