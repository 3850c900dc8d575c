/*
 * Harmful effect that, on each call where level.m_5776_() is false, grants the
 * arrzenhanced:concussed superpower to the affected entity through Palladium's SuperpowerUtil.
 */
package net.lansara.arrzenhanced.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.threetag.palladium.power.SuperpowerUtil;

public class ConcussedMobEffect extends MobEffect {

    private static final ResourceLocation CONCUSSED_POWER = new ResourceLocation("arrzenhanced", "concussed");

    public ConcussedMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFFFFF);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();
        // When this is true the method does nothing; the grant runs only when it is false.
        if (level.m_5776_()) {
            return;
        }

        // Add concussed superpower
        SuperpowerUtil.addSuperpower(entity, CONCUSSED_POWER);
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // Apply effect every tick
    }

}
