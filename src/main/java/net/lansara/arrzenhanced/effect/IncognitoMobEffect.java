/*
 * Neutral effect that, on each call where entity.m_9236_().m_5776_() is false, grants the
 * arrzenhanced:incognito superpower through Palladium's SuperpowerUtil.
 */
package net.lansara.arrzenhanced.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.SuperpowerUtil;

public class IncognitoMobEffect extends MobEffect {

    private static final ResourceLocation INCOGNITO_POWER = new ResourceLocation("arrzenhanced", "incognito");

    public IncognitoMobEffect() {
        super(MobEffectCategory.NEUTRAL, 0x5A5863);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) {
            return;
        }

        SuperpowerUtil.addSuperpower(entity, INCOGNITO_POWER);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true for every duration and amplifier, so the grant is never skipped on that
        // basis.
        return true;
    }
}
