/*
 * Draws the racer entity through GeckoLib with PrismRacerModel and overrides no rendering; the
 * constructor only sets the inherited f_114477_ to 0.5, as DeviantDogRenderer does.
 */
package net.lansara.arrzenhanced.client.renderer;

import net.lansara.arrzenhanced.client.model.PrismRacerModel;
import net.lansara.arrzenhanced.entity.PrismRacerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PrismRacerRenderer extends GeoEntityRenderer<PrismRacerEntity> {
    public PrismRacerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PrismRacerModel());
        this.f_114477_ = 0.5f;
    }
}
