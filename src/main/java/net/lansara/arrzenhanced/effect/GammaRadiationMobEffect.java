/*
 * Harmful effect that damages an entity at a fixed interval and keeps it nauseated, unless the
 * entity holds the hazmat_suit power, in which case the effect removes itself.
 */
package net.lansara.arrzenhanced.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.threetag.palladium.power.ability.AbilityUtil;

public class GammaRadiationMobEffect extends MobEffect {

    /**
     * Damage lands only on calls where f_19797_ is a multiple of 80.
     */
    private static final int DAMAGE_INTERVAL = 80;
    private static final float BASE_DAMAGE = 2.0f;
    private static final int NAUSEA_DURATION = 100;
    private static final ResourceLocation HAZMAT_POWER = new ResourceLocation("arrzenhanced", "hazmat_suit");
    private static final ResourceLocation GAMMA_DAMAGE_TYPE = new ResourceLocation("arrzenhanced", "gamma_radiation");

    public GammaRadiationMobEffect() {
        super(MobEffectCategory.HARMFUL, 0x00FF00);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        Level level = entity.m_9236_();

        if (level.m_5776_()) return;

        // Checked before damage, so a protected entity gets neither damage nor nausea; this effect
        // is passed to m_21195_ before returning.
        if (hasHazmatProtection(entity)) {
            entity.m_21195_(EnhancedMobEffects.GAMMA_RADIATION.get());
            return;
        }

        if (entity.f_19797_ % DAMAGE_INTERVAL == 0) {
            // A new damage source is built from the arrzenhanced:gamma_radiation damage type each
            // time damage lands.
            DamageSource damageSource = createGammaDamageSource(level);

            // Scales with amplifier: amplifier 0 deals 2.0 and amplifier 2 deals 6.0.
            float damage = BASE_DAMAGE * (amplifier + 1);
            entity.m_6469_(damageSource, damage);
        }

        // Reapplied on every call with duration 100, amplifier 0, and ambient and visible both
        // false, so it keeps being renewed while this effect runs.
        entity.m_7292_(new MobEffectInstance(
                MobEffects.f_19604_,
                NAUSEA_DURATION,
                0,
                false,
                false
        ));
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }

    private boolean hasHazmatProtection(LivingEntity entity) {
        return AbilityUtil.hasPower(entity, HAZMAT_POWER);
    }

    private DamageSource createGammaDamageSource(Level level) {
        ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, GAMMA_DAMAGE_TYPE);
        Holder<DamageType> holder = level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey);
        return new DamageSource(holder);
    }

}
