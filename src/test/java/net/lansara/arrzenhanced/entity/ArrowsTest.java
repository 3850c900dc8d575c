/*
 * Fires each of the eight arrow entities at a player target or at the ground, lets one tick of
 * flight pass, and checks what the hit leaves behind: removal, items, explosions, clouds,
 * teleports, effects and damage. The fire helper gives every shot the same setup, so tests differ
 * only in the arrow type, the start point and the direction of travel. Each test works in its own
 * x band, from 5800 to 5960, so the area queries and recorded explosion, sound and particle lists
 * of one test do not pick up another test's arrows.
 */
package net.lansara.arrzenhanced.entity;

import static net.lansara.arrzenhanced.entity.EnhancedEntities.*;
import static org.junit.jupiter.api.Assertions.*;

import dampened.DampenedMod;
import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.entity.projectile.*;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

/** The eight arrows' hits and values. */
class ArrowsTest extends GameTest {

    /** Puts the arrow at (x, y, 0) flying by (vx, vy, 0), then ticks once. */
    private static <T extends AbstractArrow> T fire(T arrow, double x, double y, double vx, double vy) {
        arrow.m_6034_(x, y, 0);
        arrow.m_20334_(vx, vy, 0);
        overworld().m_7967_(arrow);
        // One tick is enough for each shot in this class: each starts within one or two blocks of
        // what it should hit and moves 0.5 to 3 per tick.
        tick(1);
        return arrow;
    }

    private static ServerPlayer target(double x) {
        return newPlayer(x, 0);
    }

    /**
     * Reduces an effect instance to three of its values, so instances can be compared by content
     * with list equality rather than by identity.
     */
    private static List<Object> fx(MobEffectInstance i) {
        return List.of(i.m_19544_(), i.m_19557_(), i.m_19564_());
    }

    @Test
    void trickArrowIsPickedUpAsTrickArrowBase() {
        ServerPlayer shooter = newPlayer(5800, 5);
        // Dropped from y 66 at 3 per tick so it reaches the ground before the pickup call is made
        // with the shooter.
        TrickArrowEntity arrow = fire(new TrickArrowEntity(TRICK_ARROW.get(), shooter, overworld()), 5800, 66, 0, -3);
        arrow.m_6123_(shooter);
        assertTrue(arrow.m_213877_());
        // The check accepts any lookup result of zero or more for a trick arrow item stack.
        assertTrue(shooter.m_150109_().m_36050_(new ItemStack(EnhancedItems.TRICK_ARROW.get())) >= 0);
    }

    @Test
    void explosiveArrowExplodesWithoutBlockDamageOnEntityAndBlock() {
        ServerPlayer shooter = newPlayer(5810, 5);
        target(5820);
        // onEntity starts one block before the target and moves 1 along x; onBlock drops from 65.5
        // at 2 per tick.
        ExplosiveArrowEntity onEntity = fire(new ExplosiveArrowEntity(EXPLOSIVE_ARROW.get(), shooter, overworld()), 5819, 65, 1, 0);
        ExplosiveArrowEntity onBlock = fire(new ExplosiveArrowEntity(EXPLOSIVE_ARROW.get(), shooter, overworld()), 5830, 65.5, 0, -2);
        for (Entity arrow : List.of(onEntity, onBlock)) {
            assertTrue(arrow.m_213877_());
            // Explosions are matched to their arrow through the recorded source, so each arrow
            // must account for exactly one.
            List<Explosion> made = overworld().recordedExplosions.stream().filter(e -> e.source == arrow).toList();
            assertEquals(1, made.size());
            assertEquals(List.of(2.0f, Level.ExplosionInteraction.NONE), List.of(made.get(0).radius, made.get(0).interaction));
        }
        Explosion ground = overworld().recordedExplosions.stream().filter(e -> e.source == onBlock).findFirst().orElseThrow();
        // The ground hit explodes at the arrow's column at y 64, below its start height of 65.5.
        assertEquals(new Vec3(5830, 64, 0), ground.getPosition());
    }

    @Test
    void healingArrowLeavesAShrinkingHealingCloud() {
        ServerPlayer shooter = newPlayer(5840, 5);
        target(5850);
        HealingArrowEntity arrow = fire(new HealingArrowEntity(HEALING_ARROW.get(), shooter, overworld()), 5849, 65, 1, 0);
        assertTrue(arrow.m_213877_());
        List<AreaEffectCloud> clouds = overworld().m_45976_(AreaEffectCloud.class, new AABB(5845, 60, -5, 5855, 70, 5));
        assertEquals(1, clouds.size());
        AreaEffectCloud cloud = clouds.get(0);
        assertEquals(arrow.m_20182_(), cloud.m_20182_());
        // The new cloud reads 3.0 and 200; after one more tick the first value is 2.985, a drop of
        // 0.015 per tick.
        assertEquals(List.of(3.0f, 200), List.of(cloud.m_19743_(), cloud.m_19748_()));
        assertEquals(List.of(fx(new MobEffectInstance(MobEffects.f_19605_, 100, 1)), fx(new MobEffectInstance(MobEffects.f_19601_, 1, 0))),
                cloud.getEffects().stream().map(ArrowsTest::fx).toList());
        tick(1);
        assertEquals(2.985f, cloud.m_19743_(), 1e-6);
        // Removed by hand so the cloud does not linger over later tests.
        cloud.m_146870_();
    }

    @Test
    void enderPearlArrowTeleportsItsPlayerOwner() {
        ServerPlayer shooter = newPlayer(5860, 5);
        Entity mount = spawn(EntityType.f_20529_, overworld(), 5860, 64, 5);
        // The shooter is put on a mount and given 7 in f_19789_; the teleport must clear both.
        shooter.m_20329_(mount);
        shooter.f_19789_ = 7;
        EnderPearlArrowEntity arrow = fire(new EnderPearlArrowEntity(ENDER_PEARL_ARROW.get(), shooter, overworld()), 5870, 66, 0, -3);
        assertTrue(arrow.m_213877_());
        assertFalse(shooter.m_20159_());
        // The shooter lands where the arrow hit, at y 64 under its start of 66.
        assertEquals(new Vec3(5870, 64, 0), shooter.m_20182_());
        assertEquals(0, shooter.f_19789_);
        assertTrue(overworld().recordedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_11852_ && s.x() == 5870));
        // Exactly 32 particles of this type are expected at the landing x.
        assertEquals(32, overworld().recordedParticles.stream().filter(p -> p.type() == ParticleTypes.f_123760_ && p.x() == 5870).count());

        // Built from the level alone, with no owner, this arrow still disappears but moves nobody,
        // so the mount stays at its spawn point.
        EnderPearlArrowEntity unowned = fire(new EnderPearlArrowEntity(ENDER_PEARL_ARROW.get(), mount.m_9236_()), 5880, 66, 0, -3);
        assertTrue(unowned.m_213877_());
        assertEquals(new Vec3(5860, 64, 5), mount.m_20182_());
        mount.m_146870_();
    }

    @Test
    void dampeningArrowAppliesDarkMatter() {
        ServerPlayer hit = target(5900);
        fire(new DampeningArrowEntity(DAMPENING_ARROW.get(), newPlayer(5890, 5), overworld()), 5899, 65, 1, 0);
        assertEquals(fx(new MobEffectInstance(DampenedMod.DARK_MATTER.get(), 200, 0)), fx(hit.m_21124_(DampenedMod.DARK_MATTER.get())));
    }

    @Test
    void damageAndKnockbackValues() {
        ServerPlayer shooter = newPlayer(5910, 5), diamond = target(5920), knocked = target(5940), essentium = target(5960);
        fire(new DiamondArrowEntity(DIAMOND_ARROW.get(), shooter, overworld()), 5919, 65, 1, 0);
        fire(new KnockbackArrowEntity(KNOCKBACK_ARROW.get(), shooter, overworld()), 5939, 65, 1, 0);
        // Starts half a block away at half speed so it still reaches its target within the tick.
        fire(new EssentiumArrowEntity(ESSENTIUM_ARROW.get(), shooter, overworld()), 5959.5, 65, 0.5, 0);
        // Each target is hit by exactly one arrow type, so each value in the list belongs to a
        // single arrow.
        assertEquals(List.of(12f, 18f, 10f), List.of(diamond.m_21223_(), knocked.m_21223_(), essentium.m_21223_()));
        // Only the knockback target's motion is checked: 1.8 along the arrow's x direction and 0.1
        // upward.
        assertEquals(1.8, knocked.m_20184_().f_82479_, 1e-9);
        assertEquals(0.1, knocked.m_20184_().f_82480_, 1e-9);
    }
}
