/*
 * Pushes an enabled player upward each tick with a lift that grows quadratically over ramp_ticks,
 * then applies damped strafing from the player's f_20900_ and f_20902_ values. Lift is added to
 * the current vertical speed. It grows when the player is falling and drops to zero when the
 * player already rises faster than it. Where m_5776_ is false, f_19789_ is zeroed each tick and
 * again in lastTick. Where it is true, two downward-drifting rings are spawned beside the player
 * every second enabled tick.
 */
package net.lansara.arrzenhanced.ability;

import java.awt.Color;

import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.FloatProperty;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

/**
 * Controlled hover ability.
 *
 * - Lift ramps up over a configurable number of ticks instead of snapping to full power
 * - Adds upward velocity on top of the current motion, keeping horizontal momentum
 * - Allows damped midair strafing
 * - Resets fall distance so the hover never causes fall damage
 */
public class SonicHoverAbility extends Ability {

    public static final PalladiumProperty<Float> MAX_LIFT = new FloatProperty("max_lift")
            .configurable("Maximum upward velocity per tick (must exceed gravity ~0.08 to rise)");
    /**
     * Divides the enabled tick count in tick, so it needs to be positive; with the default 4, lift
     * reaches full strength at the fourth enabled tick.
     */
    public static final PalladiumProperty<Integer> RAMP_TICKS = new IntegerProperty("ramp_ticks")
            .configurable("Ticks to reach full lift");
    public static final PalladiumProperty<Float> STRAFE_FACTOR = new FloatProperty("strafe_factor")
            .configurable("Midair strafe authority multiplier");
    /**
     * Scales how much of a downward speed is cancelled on each tick; 0 adds no fall correction
     * beyond the base lift.
     */
    public static final PalladiumProperty<Float> CORRECTION_STRENGTH = new FloatProperty("correction_strength")
            .configurable("How aggressively velocity blends toward target (0-1, higher = snappier)");

    public SonicHoverAbility() {
        this.withProperty(MAX_LIFT, 0.12F);
        this.withProperty(RAMP_TICKS, 4);
        this.withProperty(STRAFE_FACTOR, 0.02F);
        this.withProperty(CORRECTION_STRENGTH, 0.15F);
    }

    @Override
    public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;
        if (!(entity instanceof Player player)) return;

        float maxLift = entry.getProperty(MAX_LIFT);
        int rampTicks = entry.getProperty(RAMP_TICKS);
        float strafeFactor = entry.getProperty(STRAFE_FACTOR);
        float correction = entry.getProperty(CORRECTION_STRENGTH);

        // With the defaults, 2 enabled ticks out of 4 give progress 0.5, eased to 0.25, so the
        // base lift is 0.12 × 0.25 = 0.03; from the fourth tick on, progress stays at 1 and lift
        // is the full 0.12.
        float rampProgress = Math.min((float) entry.getEnabledTicks() / rampTicks, 1.0f);
        // Quadratic ease-in for smooth acceleration feel
        float easedProgress = rampProgress * rampProgress;

        Vec3 motion = player.m_20184_();
        double currentY = motion.f_82480_;
        double lift = maxLift * easedProgress;

        // Falling at -0.4 with full progress and correction 0.15 gives lift 0.12 + 0.4 × 0.15 =
        // 0.18, so the new vertical speed is -0.22. Rising faster than lift passes the speed
        // through unchanged. A speed between 0 and lift gets the full lift added.
        if (currentY < 0) {
            // Counteract fall speed
            lift += Math.abs(currentY) * correction * easedProgress;
        } else if (currentY > lift) {
            // Already rising faster than hover allows — don't add more lift
            lift = 0;
        }

        // The horizontal components are written back unchanged, so existing momentum carries
        // through the hover.
        player.m_20334_(motion.f_82479_, currentY + lift, motion.f_82481_);

        // Damped midair strafe — let player redirect without runaway speed
        player.m_19920_(strafeFactor, new Vec3(player.f_20900_, 0, player.f_20902_));

        // Cancel fall damage accumulation on the server
        if(!entity.m_9236_().m_5776_()) player.f_19789_ = 0;

        // Client-side particle trail
        if (entity.m_9236_().m_5776_() && entry.getEnabledTicks() % 2 == 0) {
            // Spawns on every second enabled tick; spawnPointedParticles-style client-only code is
            // kept inside this m_5776_ branch because spawnHoverParticles is marked
            // @OnlyIn(Dist.CLIENT).
            spawnHoverParticles(player.m_9236_(), player.m_20182_(), player.m_20154_());
        }
    }

    @Override
    public void lastTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // Clears f_19789_ once more as the ability ends, whether or not enabled is set.
        if(!entity.m_9236_().m_5776_()) entity.f_19789_ = 0;
    }

    @OnlyIn(Dist.CLIENT)
    private void spawnHoverParticles(Level level, Vec3 pos, Vec3 lookAngle) {
        Vec3 downward = new Vec3(0, -1, 0);
        // The look vector is flattened to the horizontal plane, so the pair of rings sits level
        // whatever the player's pitch.
        Vec3 flatLook = new Vec3(lookAngle.f_82479_, 0, lookAngle.f_82481_).m_82541_();
        Vec3 up = new Vec3(0, 1, 0);
        // Crossing the flat look with up gives a horizontal sideways vector, scaled to 0.35
        // blocks, so the two rings spawn 0.7 blocks apart.
        Vec3 right = flatLook.m_82537_(up).m_82541_().m_82490_(0.35);

        // One builder is configured and reused for both spawns: the rings grow in scale, fade,
        // ignore gravity and drift downward at 0.3 for 12 ticks.
        WorldParticleBuilder hoverParticle = WorldParticleBuilder.create(EnhancedParticles.RING_PARTICLE)
                .setBehavior(new DirectionalBehaviorComponent(downward))
                .setScaleData(GenericParticleData.create(0.15f, 1f).build())
                .setTransparencyData(GenericParticleData.create(0.8f, 0.3f, 0).setEasing(Easing.LINEAR, Easing.SINE_IN).build())
                .setSpinData(SpinParticleData.create(0).build())
                .setLifetime(12)
                .enableForcedSpawn()
                .enableNoClip()
                .setGravityStrength(0)
                .addMotion(downward.m_82490_(0.3))
                .setColorData(ColorParticleData.create(new Color(255, 255, 255)).build());

        // Both rings sit half a block above the player's position, one on each side.
        hoverParticle.spawn(level, pos.f_82479_ - right.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_ - right.f_82481_);
        hoverParticle.spawn(level, pos.f_82479_ + right.f_82479_, pos.f_82480_ + 0.5, pos.f_82481_ + right.f_82481_);
    }
}
