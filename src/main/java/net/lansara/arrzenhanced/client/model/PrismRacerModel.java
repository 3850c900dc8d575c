/*
 * Points GeckoLib at fixed geometry, texture and animation files for the prism racer. None of the
 * three depend on the entity passed in, so every instance uses the same resources.
 */
package net.lansara.arrzenhanced.client.model;

import net.lansara.arrzenhanced.entity.PrismRacerEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PrismRacerModel extends GeoModel<PrismRacerEntity> {

    @Override
    public ResourceLocation getModelResource(PrismRacerEntity animatable) {
        return new ResourceLocation("arrzenhanced", "geo/prism_racer.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PrismRacerEntity animatable) {
        // One texture serves every racer, whatever the state of the instance.
        return new ResourceLocation("arrzenhanced", "textures/entity/prism_racer.png");
    }

    @Override
    public ResourceLocation getAnimationResource(PrismRacerEntity animatable) {
        return new ResourceLocation("arrzenhanced", "animations/prism_racer.animation.json");
    }
}
