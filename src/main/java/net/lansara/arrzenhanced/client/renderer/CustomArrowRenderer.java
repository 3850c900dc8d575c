/*
 * Renders arrow entities with a texture fixed at construction. The base class keeps the arrow
 * drawing, and the only override returns the stored texture. Each nested subclass just passes its
 * own file name to the shared constructor. Which subclass goes with which entity type is decided
 * wherever these renderers are registered.
 */
package net.lansara.arrzenhanced.client.renderer;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class CustomArrowRenderer<T extends AbstractArrow> extends ArrowRenderer<T> {
    /**
     * Built once per renderer instance and shared by every arrow that renderer draws.
     */
    private final ResourceLocation texture;

    /**
     * The name becomes a path in the arrzenhanced namespace, e.g. "trick_arrow" gives
     * arrzenhanced:textures/entity/projectiles/trick_arrow.png. The name must hold only characters
     * a ResourceLocation path accepts, or construction throws.
     */
    public CustomArrowRenderer(EntityRendererProvider.Context context, String textureName) {
        super(context);
        this.texture = new ResourceLocation("arrzenhanced", "textures/entity/projectiles/" + textureName + ".png");
    }

    /**
     * Ignores the entity, so all arrows drawn by this renderer look alike whatever their state.
     */
    @Override
    public ResourceLocation m_5478_(T entity) {
        return this.texture;
    }


    /**
     * Each nested subclass fixes one file name. Adding an arrow type means adding a subclass whose
     * name matches a PNG under textures/entity/projectiles.
     */
    public static class TrickArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public TrickArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "trick_arrow");
        }
    }

    public static class ExplosiveArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public ExplosiveArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "explosive_arrow");
        }
    }

    public static class HealingArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public HealingArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "healing_arrow");
        }
    }

    public static class DiamondArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public DiamondArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "diamond_arrow");
        }
    }

    public static class EnderPearlArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public EnderPearlArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "ender_pearl_arrow");
        }
    }

    public static class KnockbackArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public KnockbackArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "knockback_arrow");
        }
    }

    public static class DampeningArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public DampeningArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "dampening_arrow");
        }
    }

    public static class EssentiumArrowRenderer<T extends AbstractArrow> extends CustomArrowRenderer<T> {
        public EssentiumArrowRenderer(EntityRendererProvider.Context context) {
            super(context, "essentium_arrow");
        }
    }
}
