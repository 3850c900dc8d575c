/*
 * Points GeckoLib at fixed geometry, texture and animation files for the deviant dog. None of the
 * three depend on the entity passed in, so every instance uses the same resources.
 */
package net.lansara.arrzenhanced.client.model;

import net.lansara.arrzenhanced.entity.DeviantDogEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class DeviantDogModel extends GeoModel<DeviantDogEntity> {

    @Override
    public ResourceLocation getModelResource(DeviantDogEntity animatable) {
        return new ResourceLocation("arrzenhanced", "geo/deviant_dog.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DeviantDogEntity animatable) {
        // One texture serves every dog, whatever the state of the instance.
        return new ResourceLocation("arrzenhanced", "textures/entity/deviant_dog.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DeviantDogEntity animatable) {
        return new ResourceLocation("arrzenhanced", "animations/deviant_dog.animation.json");
    }
}
