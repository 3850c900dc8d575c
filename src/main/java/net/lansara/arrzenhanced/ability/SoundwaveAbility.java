/*
 * Delivers a one-shot shockwave when the ability starts for a player. A sound plays at the
 * player's position and, on the side where m_5776_ is true for the level, a white ring particle is
 * drawn. Every living entity in a cube around the player takes damage and gets two mob effects,
 * except the player, armor stands and suit stands. Only firstTick is overridden here, so the whole
 * effect happens once per activation.
 */
package net.lansara.arrzenhanced.ability;

import java.awt.Color;
import java.util.List;

import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.util.EnhancedUtil;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.threetag.palladium.entity.SuitStand;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.world.behaviors.components.DirectionalBehaviorComponent;

public class SoundwaveAbility extends Ability {

    /**
     * Configurable per power; the constructor registers it with a default of 15.
     */
    public static final PalladiumProperty<Integer> ANIM_TICKS = new IntegerProperty("anim_ticks").configurable("Ticks for wind-up animation");
    public SoundwaveAbility() { this.withProperty(ANIM_TICKS, 15); }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        // A disabled instance does nothing, not even the sound, and non-player entities are
        // ignored by the check below.
        if (!enabled) return;

        if(entity instanceof Player player) {

            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), EnhancedSounds.SOUNDWAVE_SHOCKWAVE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);

            // Only the particle is gated on m_5776_, because spawnCircleParticle is client-only;
            // the sound call above runs on both sides.
            if (player.m_9236_().m_5776_()) spawnCircleParticle(player.m_9236_(), player.m_20182_());

            // Axis-aligned cube reaching 6 blocks each way from the player, 12 on a side; a player
            // at (10, 64, 10) covers (4, 58, 4) to (16, 70, 16).
            AABB area = new AABB(player.m_20185_()-6, player.m_20186_()-6, player.m_20189_()-6, player.m_20185_()+6, player.m_20186_()+6, player.m_20189_()+6);
            // The entity itself is passed as the exclusion argument, and the loop still skips the
            // player explicitly.
            List<Entity> targets = entity.m_9236_().m_45933_(entity, area);

            for(Entity target : targets) {
                if (target == player) continue;
                // Items, armor stands, item frames and suit stands are never hit.
                if (target instanceof ItemEntity || target instanceof ArmorStand || target instanceof ItemFrame || target instanceof SuitStand) continue;
                // A damage source with the player as its cause is built for every remaining
                // target, before the living check filters non-living entities out.
                DamageSource damageSource = EnhancedUtil.getDamageSource(target.m_9236_(), "minecraft:sonic_boom", player, target);
                if (!(target instanceof LivingEntity living)) continue;
                // Each living target takes a flat 5.0, with no falloff by distance from the
                // player.
                living.m_6469_(damageSource, 5.0f);
                // Durations are in ticks: 200, which is 10 seconds at the usual 20 ticks per
                // second, at amplifier 1 (level II), then 100 ticks at amplifier 0 (level I).
                living.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));
                living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100, 0));
            }

        }

    }

    @OnlyIn(Dist.CLIENT)
    private void playAnimation(Player player) {
    }

    @OnlyIn(Dist.CLIENT)
    private void spawnCircleParticle(Level level, Vec3 pos) {
        // A single upward-facing ring grows in scale from 0.05 through 6 to 8. Over a 5-tick
        // lifetime it fades from fully opaque through 0.6 to invisible, with no clipping and zero
        // gravity.
        WorldParticleBuilder ring = WorldParticleBuilder.create(EnhancedParticles.RING_PARTICLE)
                .setBehavior(new DirectionalBehaviorComponent(new Vec3(0, 1, 0)))
                .setScaleData(GenericParticleData.create(0.05f, 6f, 8f).setEasing(Easing.SINE_IN_OUT).build())
                .setTransparencyData(GenericParticleData.create(1f, 0.6f, 0f).setEasing(Easing.LINEAR, Easing.SINE_IN).build())
                .setSpinData(SpinParticleData.create(0f).build())
                .setLifetime(5)
                .enableForcedSpawn()
                .enableNoClip()
                .setGravityStrength(0)
                .setColorData(ColorParticleData.create(new Color(255, 255, 255)).build());

        // Spawned 1.25 blocks above the given position, which firstTick takes from the player's
        // m_20182_.
        ring.spawn(level, pos.f_82479_, pos.f_82480_ + 1.25, pos.f_82481_);
    }

}
