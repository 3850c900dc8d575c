/*
 * While the ability is active, draws particles into the caster each tick; in lastTick it releases
 * a burst that throws back, damages and dampens every living entity in range. Both paths run only
 * when the level's f_46443_ flag is false, and the particle helpers also require a ServerLevel.
 * Knockback, radius and dampen duration are synced, configurable properties read from the ability
 * instance. Each target is pushed along the line away from the caster, takes 2 damage, and gains
 * every non-null effect from DampenedEffectsUtil; 200 outward particles follow once all targets
 * are done.
 */
package net.lansara.arrzenhanced.ability;

import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.phys.AABB;
import net.threetag.palladium.entity.SuitStand;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.SyncType;

public class HexiosDampenAbility extends Ability {

    public static final PalladiumProperty<Float> KNOCKBACK_STRENGTH = new FloatProperty("knockback_strength")
            .sync(SyncType.EVERYONE)
            .configurable("Knockback strength multiplier");

    public static final PalladiumProperty<Float> RADIUS = new FloatProperty("radius")
            .sync(SyncType.EVERYONE)
            .configurable("Effect radius in blocks");

    public static final PalladiumProperty<Integer> DAMPEN_DURATION = new IntegerProperty("dampen_duration")
            .sync(SyncType.EVERYONE)
            .configurable("Duration of dampened effects in ticks (20 ticks = 1 second)");

    /**
     * Defaults are knockback 3, radius 32 blocks and 2000 ticks of dampening, which is 100 seconds
     * at 20 ticks per second.
     */
    public HexiosDampenAbility() {
        this.withProperty(KNOCKBACK_STRENGTH, 3.0F);
        this.withProperty(RADIUS, 32.0F);
        this.withProperty(DAMPEN_DURATION, 2000);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (enabled && !entity.m_9236_().f_46443_) {
            spawnPullParticles(entity);
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (enabled && !entity.m_9236_().f_46443_) {
            float knockbackStrength = instance.getProperty(KNOCKBACK_STRENGTH);
            float radius = instance.getProperty(RADIUS);
            int dampenDuration = instance.getProperty(DAMPEN_DURATION);

            // The caster's own box grown by radius on every side is a cube, so with radius 32 a
            // target near a corner can be more than 55 blocks away.
            AABB boundingBox = entity.m_20191_().m_82400_(radius);

            entity.m_9236_().m_45933_(entity, boundingBox).forEach(target -> {
                if (target != entity && target instanceof LivingEntity livingTarget) {
                    // Suit stands and armor stands count as living but are left untouched.
                    if (livingTarget instanceof SuitStand || livingTarget instanceof ArmorStand) {
                        return;
                    }

                    double dx = target.m_20185_() - entity.m_20185_();
                    double dy = target.m_20186_() - entity.m_20186_();
                    double dz = target.m_20189_() - entity.m_20189_();

                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // A target at zero distance has no direction to be pushed in, so it gets no
                    // push, damage or effects at all.
                    if (dist == 0) return;

                    double vx = (dx / dist) * knockbackStrength;
                    // With knockback 3, a target 4 blocks straight above gets (0, 3.8, 0) and one
                    // 5 blocks east gets (3, 0.8, 0).
                    double vy = (dy / dist) * knockbackStrength + 0.8D;
                    double vz = (dz / dist) * knockbackStrength;

                    target.m_20334_(vx, vy, vz);
                    target.f_19864_ = true;

                    if (target instanceof ServerPlayer serverPlayer) {
                        // The packet sends the new motion to that player's client as well.
                        serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(target));
                    }

                    DamageSource damageSource = createDamageSource(entity, livingTarget);
                    livingTarget.m_6469_(damageSource, 2.0F);

                    applyDampenedEffects(livingTarget, dampenDuration);
                }
            });

            // The burst is spawned once, after every target has been handled.
            spawnExplosionParticles(entity);
        }
    }

    /**
     * Each call picks 10 random points on a shell 3 to 5 blocks from a spot one block above the
     * caster's feet and sends one particle from each toward that spot.
     */
    private void spawnPullParticles(LivingEntity entity) {
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            double px = entity.m_20185_();
            double py = entity.m_20186_() + 1.0;
            double pz = entity.m_20189_();

            for (int i = 0; i < 10; i++) {
                double distance = 3.0 + (entity.m_9236_().f_46441_.m_188500_() * 2.0);
                double theta = entity.m_9236_().f_46441_.m_188500_() * 2.0 * Math.PI;
                // theta goes around the full circle and phi from top to bottom, so together they
                // give a direction on a sphere.
                double phi = entity.m_9236_().f_46441_.m_188500_() * Math.PI;

                double startX = px + Math.sin(phi) * Math.cos(theta) * distance;
                double startY = py + Math.cos(phi) * distance;
                double startZ = pz + Math.sin(phi) * Math.sin(theta) * distance;

                double dx = px - startX;
                double dy = py - startY;
                double dz = pz - startZ;
                double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);

                if (dist < 0.1) continue;

                // Paired with the speed argument of 0.2 below, each particle's motion has length
                // 0.15 × 0.2 = 0.03.
                double pullSpeed = 0.15;
                double velocityX = (dx / dist) * pullSpeed;
                double velocityY = (dy / dist) * pullSpeed;
                double velocityZ = (dz / dist) * pullSpeed;

                // A count of 0 sends one particle moving by the vector times the speed, not a
                // random spread.
                serverLevel.m_8767_(ParticleTypes.f_235898_,
                        startX, startY, startZ,
                        0,
                        velocityX, velocityY, velocityZ,
                        0.2);
            }
        }
    }

    /**
     * Sends 200 particles from one block above the caster's feet in random directions, each motion
     * 0.2 to 0.5 long; the speed argument of 1.0 leaves those vectors unscaled.
     */
    private void spawnExplosionParticles(LivingEntity entity) {
        if (entity.m_9236_() instanceof ServerLevel serverLevel) {
            double px = entity.m_20185_();
            double py = entity.m_20186_() + 1.0;
            double pz = entity.m_20189_();

            for (int i = 0; i < 200; i++) {
                double theta = entity.m_9236_().f_46441_.m_188500_() * 2.0 * Math.PI;
                double phi = entity.m_9236_().f_46441_.m_188500_() * Math.PI;

                double speed = 0.2 + (entity.m_9236_().f_46441_.m_188500_() * 0.3);
                double velocityX = Math.sin(phi) * Math.cos(theta) * speed;
                double velocityY = Math.cos(phi) * speed;
                double velocityZ = Math.sin(phi) * Math.sin(theta) * speed;

                serverLevel.m_8767_(ParticleTypes.f_123745_,
                        px, py, pz,
                        0,
                        velocityX, velocityY, velocityZ,
                        1.0);
            }
        }
    }

    /**
     * The five effects are fetched from DampenedEffectsUtil on each call, and any that come back
     * null are skipped; the rest are applied at amplifier 0 for the given duration.
     */
    private void applyDampenedEffects(LivingEntity target, int duration) {
        MobEffect[] effects = {
                DampenedEffectsUtil.magic(),
                DampenedEffectsUtil.code(),
                DampenedEffectsUtil.darkMatter(),
                DampenedEffectsUtil.genetic(),
                DampenedEffectsUtil.emp()
        };

        for (MobEffect effect : effects) {
            if (effect != null) {
                target.m_7292_(new MobEffectInstance(effect, duration, 0));
            }
        }
    }

    private DamageSource createDamageSource(LivingEntity attacker, LivingEntity target) {
        // The damage type is looked up by its key in the level's registry, and the source names
        // the caster as attacker.
        Registry<DamageType> damageTypes = attacker.m_9236_().m_9598_().m_175515_(Registries.f_268580_);
        Holder.Reference<DamageType> damageTypeHolder = damageTypes.m_246971_(DamageTypes.f_268464_);
        return new DamageSource(damageTypeHolder, attacker);
    }
}
