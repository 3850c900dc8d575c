/*
 * On the ability's first tick for a player, pushes away, damages and hexes the entities in a
 * six-block cube around them. For each target, the direction from player to target is normalised,
 * scaled to a fixed strength, lifted upward and handed to m_20334_, and server players are also
 * sent a motion packet. Living targets then take 7 psychic damage and gain Hexed and a short
 * f_19610_ effect. A white ring particle is spawned at the player only when the m_5776_ check
 * holds.
 */
package net.lansara.arrzenhanced.ability;

import java.awt.Color;
import java.util.List;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.lansara.arrzenhanced.util.EnhancedUtil;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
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

public class HexingWaveAbility extends Ability {

    public static final PalladiumProperty<Integer> ANIM_TICKS =
            new IntegerProperty("anim_ticks").configurable("Ticks for wind-up animation");

    public HexingWaveAbility() {
        // ANIM_TICKS defaults to 15 ticks.
        this.withProperty(ANIM_TICKS, 15);
    }

    @Override
    public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
        if (!enabled) return;

        // Entities that are not players get nothing from this ability.
        if (entity instanceof Player player) {
            if (entity.m_9236_().m_5776_()) {
                // spawnCircleParticle is marked client-only, so it is called only behind the
                // m_5776_ check.
                spawnCircleParticle(player.m_9236_(), player.m_20182_());
            }

            // The area is a 12-block cube centred on the player, not a sphere, so a target near a
            // corner can be about 10.4 blocks away (6 × √3).
            AABB area = new AABB(
                    player.m_20185_() - 6, player.m_20186_() - 6, player.m_20189_() - 6,
                    player.m_20185_() + 6, player.m_20186_() + 6, player.m_20189_() + 6
            );

            List<Entity> targets = entity.m_9236_().m_45933_(entity, area);
            for (Entity target : targets) {
                // Items, armor stands, item frames, suit stands and the caster are skipped; other
                // entities that are not living are still pushed but take no damage or effects.
                if (!(target instanceof ItemEntity) && !(target instanceof ArmorStand)
                        && !(target instanceof ItemFrame) && !(target instanceof SuitStand) && target != entity) {
                    double dx = target.m_20185_() - entity.m_20185_();
                    double dy = target.m_20186_() - entity.m_20186_();
                    double dz = target.m_20189_() - entity.m_20189_();

                    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    // A target at exactly the player's position has no direction, and dividing by
                    // zero would give NaN motion, so it is skipped.
                    if (dist == 0) continue;

                    double strength = 2.0D;

                    double vx = (dx / dist) * strength;
                    // Each axis is the unit direction times 2, with 0.8 added upward; a target 3
                    // blocks east gives (2, 0.8, 0).
                    double vy = (dy / dist) * strength + 0.8D;
                    double vz = (dz / dist) * strength;

                    target.m_20334_(vx, vy, vz);
                    target.f_19864_ = true;

                    if (target instanceof ServerPlayer serverPlayer) {
                        // The packet sends the new motion to that player's client as well.
                        serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(target));
                    }

                    // The damage source names the player as its cause and uses the
                    // "arrzenhanced:psychic_damage" id through EnhancedUtil.
                    DamageSource damageSource = EnhancedUtil.getDamageSource(target.m_9236_(), "arrzenhanced:psychic_damage", player, target);
                    if (target instanceof LivingEntity livingTarget) {
                        livingTarget.m_6469_(damageSource, 7.0F);
                        // 6000 / 20 is 300 ticks of Hexed; f_19610_ follows for 40 ticks, and both
                        // are created with ambient and particles off.
                        livingTarget.m_7292_(new MobEffectInstance(EnhancedMobEffects.HEXED.get(), 6000 / 20, 0, false, false));
                        livingTarget.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 40, 0, false, false));
                    }
                }
            }
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void playAnimation(Player player) {
    }

    @OnlyIn(Dist.CLIENT)
    private void spawnCircleParticle(Level level, Vec3 pos) {

        // The ring grows from 0.05 through 6 to 8 with sine easing and fades from alpha 1 through
        // 0.6 to 0 over 5 ticks, with no gravity, no clipping and a forced spawn, its direction
        // set straight up.
        WorldParticleBuilder ring = WorldParticleBuilder.create(EnhancedParticles.RING_PARTICLE)
                .setBehavior(new DirectionalBehaviorComponent(new Vec3(0, 1, 0)))
                .setScaleData(GenericParticleData
                        .create(0.05f, 6f, 8f)
                        .setEasing(Easing.SINE_IN_OUT)
                        .build())
                .setTransparencyData(GenericParticleData
                        .create(1f, 0.6f, 0f)
                        .setEasing(Easing.LINEAR, Easing.SINE_IN)
                        .build())
                .setSpinData(SpinParticleData
                        .create(0)
                        .build())
                .setLifetime(5)
                .enableForcedSpawn()
                .enableNoClip()
                .setGravityStrength(0f)
                .setColorData(ColorParticleData
                        .create(new Color(255,255,255)).build());

        // The ring is placed 1.25 blocks above the given position.
        ring.spawn(level, pos.f_82479_, pos.f_82480_ + 1.25f, pos.f_82481_);
    }
}
