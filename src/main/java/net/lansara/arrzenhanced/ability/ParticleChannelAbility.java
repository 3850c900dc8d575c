/*
 * Shows a channelled particle effect around the entity while an ability is held, and a burst when
 * it ends. Each server tick while enabled, tick sends ten particles that start on a rough shell 3
 * to 5 blocks out and drift inward. lastTick sends one radial burst of a hundred particles from
 * the same centre, but only after a long enough hold. Both helpers send particles through the
 * server level, so all players nearby see them, and they read randomness from the level's random
 * source.
 */
package net.lansara.arrzenhanced.ability;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.SyncType;

public class ParticleChannelAbility extends Ability {

    /**
     * Synced to every client and exposed as a configurable value; the constructor registers it
     * with a default of 32 blocks, and the particle code below does not read it.
     */
    public static final PalladiumProperty<Float> RADIUS = new FloatProperty("radius")
            .sync(SyncType.EVERYONE).configurable("Effect radius in blocks");

    public ParticleChannelAbility() {
        this.withProperty(RADIUS, 32.0f);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled) {
            return;
        }

        // Client copies of the level return here, so particles are only sent from the server and
        // are not spawned twice.
        if (entity.m_9236_().f_46443_) {
            return;
        }

        spawnPullParticles(entity);
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance instance, IPowerHolder holder, boolean enabled) {
        if (!enabled) {
            return;
        }

        if (entity.m_9236_().f_46443_) {
            return;
        }

        // Only burst when the channel was held long enough
        if (instance.getEnabledTicks() >= 57) {
            // This runs once, from lastTick, so the burst appears a single time when the channel
            // stops.
            spawnExplosionParticles(entity);
        }
    }

    private void spawnPullParticles(LivingEntity entity) {
        if (!(entity.m_9236_() instanceof ServerLevel)) return;

        // The effect is centred one block above the entity's position, near the middle of its body
        // rather than its feet.
        double px = entity.m_20185_();
        double py = entity.m_20186_() + 1.0;
        double pz = entity.m_20189_();

        // Ten particles each tick, so at 20 ticks a second about two hundred are alive during a
        // steady channel.
        int particleCount = 10;

        for (int i = 0; i < particleCount; i++) {
            // Distance is uniform between 3.0 and 5.0 blocks, so the inward stream never starts
            // closer than three blocks.
            double distance = 3.0 + entity.m_9236_().f_46441_.m_188500_() * 2.0;
            double theta = entity.m_9236_().f_46441_.m_188500_() * 2.0 * Math.PI;
            double phi = entity.m_9236_().f_46441_.m_188500_() * Math.PI;

            // Random point on a sphere shell around the entity
            double startX = px + Math.sin(phi) * Math.cos(theta) * distance;
            double startY = py + Math.cos(phi) * distance;
            double startZ = pz + Math.sin(phi) * Math.sin(theta) * distance;

            double dx = px - startX;
            double dy = py - startY;
            double dz = pz - startZ;

            double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist < 0.1) continue;

            // Velocity points back towards the entity
            double pullSpeed = 0.15;
            // The direction is normalised and then scaled, so every particle gets the same pull of
            // 0.15 whatever its start distance; with the send speed of 0.2 its motion per tick is
            // 0.15 × 0.2 = 0.03 blocks.
            double velocityX = (dx / dist) * pullSpeed;
            double velocityY = (dy / dist) * pullSpeed;
            double velocityZ = (dz / dist) * pullSpeed;

            // A count of 0 sends one particle moving by the vector times the speed, not a random
            // spread.
            ((ServerLevel) entity.m_9236_()).m_8767_(
                    ParticleTypes.f_175833_,
                    startX, startY, startZ,
                    0,
                    velocityX, velocityY, velocityZ,
                    0.2
            );
        }
    }

    private void spawnExplosionParticles(LivingEntity entity) {
        if (!(entity.m_9236_() instanceof ServerLevel)) return;

        double px = entity.m_20185_();
        double py = entity.m_20186_() + 1.0;
        double pz = entity.m_20189_();

        // All hundred particles are sent in the same tick, unlike the steady trickle of the pull
        // effect.
        int particleCount = 100;

        for (int i = 0; i < particleCount; i++) {
            double theta = entity.m_9236_().f_46441_.m_188500_() * 2.0 * Math.PI;
            double phi = entity.m_9236_().f_46441_.m_188500_() * Math.PI;

            // Each particle gets its own speed between 0.15 and 0.45; the send speed of 1 keeps
            // that value unchanged, so the burst has fast and slow layers instead of a single
            // ring.
            double speed = 0.15 + entity.m_9236_().f_46441_.m_188500_() * 0.3;
            double velocityX = Math.sin(phi) * Math.cos(theta) * speed;
            double velocityY = Math.cos(phi) * speed;
            double velocityZ = Math.sin(phi) * Math.sin(theta) * speed;

            ((ServerLevel) entity.m_9236_()).m_8767_(
                    ParticleTypes.f_123810_,
                    px, py, pz,
                    0,
                    velocityX, velocityY, velocityZ,
                    1
            );
        }

    }

}
