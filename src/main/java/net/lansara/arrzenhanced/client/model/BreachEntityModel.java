/*
 * Supplies GeckoLib with the breach entity's geometry, animation and render type. It picks each
 * frame's texture from the entity's color and lifetime value. An open sequence shows at both ends
 * of that range and an idle loop in between.
 */
package net.lansara.arrzenhanced.client.model;

import net.lansara.arrzenhanced.client.renderer.BreachRenderType;
import net.lansara.arrzenhanced.entity.BreachEntity;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BreachEntityModel extends GeoModel<BreachEntity> {

    @Override
    public RenderType getRenderType(BreachEntity animatable, ResourceLocation texture) {
        // Uses BreachRenderType.breachGlow for the chosen texture in place of GeckoLib's default
        // render type.
        return BreachRenderType.breachGlow(texture);
    }

    @Override
    public ResourceLocation getModelResource(BreachEntity entity) {
        return new ResourceLocation("arrzenhanced", "geo/breach.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BreachEntity entity) {
        int color = entity.getColor();
        int life = entity.getLifetime();
        // Lifetimes below 15 and above 136 use open frames, and 15 through 136 inclusive use idle
        // frames. For color 2, lifetime 10 and open frame 4, the path is
        // textures/entity/breach/open/breach_2_4.png.
        if (life < 15) {
            int frame = entity.getOpenFrame();
            return new ResourceLocation("arrzenhanced", "textures/entity/breach/open/breach_" + color + "_" + frame + ".png");
        } else if (life > 136) {
            int frame = entity.getOpenFrame();
            // Only this branch clamps a negative open frame to 0, so lifetime 140 with frame -1
            // loads breach_<color>_0.png.
            if (frame < 0) frame = 0;
            return new ResourceLocation("arrzenhanced", "textures/entity/breach/open/breach_" + color + "_" + frame + ".png");
        } else {
            int frame = entity.getIdleFrame();
            return new ResourceLocation("arrzenhanced", "textures/entity/breach/idle/breach_" + color + "_" + frame + ".png");
        }
    }

    @Override
    public ResourceLocation getAnimationResource(BreachEntity entity) {
        return new ResourceLocation("arrzenhanced", "animations/breach.animation.json");
    }
}
