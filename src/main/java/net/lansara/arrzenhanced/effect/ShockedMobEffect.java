package net.lansara.arrzenhanced.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Harmful effect: grants the arrzenhanced:shocked superpower on every server tick and deals
 * lightning bolt damage every 40 ticks.
 */
public class ShockedMobEffect extends MobEffect {
    private static final ResourceLocation SHOCKED_POWER = new ResourceLocation("arrzenhanced", "shocked");

    // Damage type resource location - using vanilla's lightning bolt
    private static final ResourceLocation LIGHTNING_BOLT_DAMAGE = new ResourceLocation("minecraft", "lightning_bolt");

    public ShockedMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFFF);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        // Don't run on client
        if (entity.m_9236_().m_5776_()) {
            // Keeps the superpower grant and the damage on the server side.
            return;
        }

        // Add the superpower
        SuperpowerUtil.addSuperpower(entity, SHOCKED_POWER);

        // Damage every 2 seconds (40 ticks)
        if (entity.f_19797_ % 40 == 0) {
            // Look up the damage type holder from the level's registry
            ResourceKey<DamageType> damageTypeKey = ResourceKey.m_135785_(Registries.f_268580_, LIGHTNING_BOLT_DAMAGE);
            // The damage type is looked up from the entity's level registry on each hit, not
            // cached in a field.
            Holder<DamageType> holder = entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(damageTypeKey);
            DamageSource damageSource = new DamageSource(holder);

            // Deal 2 damage per amplifier level (2 base, 4 at level 2, etc.)
            entity.m_6469_(damageSource, 2.0F * (amplifier + 1));
        }
    }

    /**
     * Always true, so the 40-tick damage pace comes from the entity's own tick count, not the
     * remaining duration.
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Apply effect every tick
        return true;
    }
}
