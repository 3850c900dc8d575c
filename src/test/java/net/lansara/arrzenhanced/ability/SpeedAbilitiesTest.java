/*
 * Exercises the ab1_* test abilities and SpeedforceHelper itself on server players whose
 * speedforce properties are preset with speedster. Most checks read two views: speeds lists max,
 * tachyon, velocity, current and colour, and boosts reads the two modifiers SpeedforceHelper keeps
 * under its fixed UUIDs. Across the tests the movement modifier equals the speed times 0.125 and
 * the destroy modifier equals the speed, capped at 30; for example 8 gives 1.0 and 8.0. Tests that
 * grant an ability assert right after grant returns, so those abilities have acted by then.
 */
package net.lansara.arrzenhanced.ability;

import static net.lansara.arrzenhanced.util.EnhancedPalladiumProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.sound.SpeedsterRunSound;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.threetag.palladium.entity.PalladiumAttributes;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.PalladiumProperty;
import org.junit.jupiter.api.Test;

/** The speedster abilities and the SpeedforceHelper rules. */
class SpeedAbilitiesTest extends GameTest {

    /** A fresh player at x with the given speedforce props (pairs of property, value). */
    private static ServerPlayer speedster(double x, Object... props) {
        ServerPlayer p = newPlayer(x, 0.5);
        // props alternate property and value, and the values are written straight to the
        // properties, so max need not equal the sum of its parts.
        for (int i = 0; i < props.length; i += 2) {
            set(p, props[i], props[i + 1]);
        }
        return p;
    }

    /**
     * Nothing here checks that a value matches its property's type; each caller must pair them
     * correctly.
     */
    @SuppressWarnings("unchecked")
    private static void set(LivingEntity e, Object prop, Object value) {
        ((PalladiumProperty<Object>) prop).set(e, value);
    }

    /** The speedforce movement_speed and destroy_speed modifier amounts (null when absent). */
    private static List<Double> boosts(LivingEntity p) {
        // Either modifier is null when it has not been added, and boosts keeps that as a null
        // entry; Arrays.asList is used because List.of rejects nulls.
        AttributeModifier m = p.m_21051_(Attributes.f_22279_).m_22111_(SpeedforceHelper.MOVEMENT_SPEED_UUID);
        AttributeModifier d = p.m_21051_(PalladiumAttributes.DESTROY_SPEED.get()).m_22111_(SpeedforceHelper.DESTROY_SPEED_UUID);
        return Arrays.asList(m == null ? null : m.m_22218_(), d == null ? null : d.m_22218_());
    }

    /** max, tachyon, velocity, current, colour. */
    private static List<Integer> speeds(LivingEntity p) {
        return List.of(MAX_SPEED.get(p), TACHYON_BOOST.get(p), VELOCITY_BOOST.get(p), CURRENT_SPEED.get(p), SPEED_COLOR.get(p));
    }

    @Test
    void speedSoundStartsRunAndSprintSoundsOnTheClientAndStopsThem() {
        // Uses the shared HOST player so client sounds are played; the finally removes the power
        // and restores its colour for other tests.
        ServerPlayer p = HOST.player;
        SoundManager sm = HOST.client.m_91106_();
        ResourceLocation id = new ResourceLocation("arrzenhanced_test", "ab1_speed_sound");
        int colour = SPEED_COLOR.get(p), from = sm.played.size();
        try {
            // Colour 4 selects the tachyon run sound with the generic sprint, while colour 5 later
            // selects the plain run with the red sprint.
            SPEED_COLOR.set(p, 4);
            AbilityInstance sound = grant(p, "ab1_speed_sound", "a");
            tick(2);
            List<SoundInstance> played = sm.played.subList(from, sm.played.size());
            assertEquals(List.of(EnhancedSounds.SPEEDSTER_TACHYON_RUN_SOUND.getId(), EnhancedSounds.SPEEDSTER_SPRINT_GENERIC.getId()),
                    played.stream().map(SoundInstance::m_7904_).toList());
            SpeedsterRunSound run = (SpeedsterRunSound) played.get(0);

            // Disabling only asks the run sound to stop; it is checked as finished after 25 more
            // ticks.
            sound.setEnabled(false);
            tick(1);
            assertTrue(run.stopRequested);
            SPEED_COLOR.set(p, 5);
            tick(25);
            assertTrue(run.finished);
            from = sm.played.size();
            sound.setEnabled(true);
            tick(1);
            assertEquals(List.of(EnhancedSounds.SPEEDSTER_RUN_SOUND.getId(), EnhancedSounds.SPEEDSTER_SPRINT_RED.getId()),
                    sm.played.subList(from, sm.played.size()).stream().map(SoundInstance::m_7904_).toList());
        } finally {
            SuperpowerUtil.removeSuperpower(p, id);
            tick(1);
            SPEED_COLOR.set(p, colour);
        }
    }

    @Test
    void activateSpeedAppliesTheCurrentLevel() {
        // p at max 10 and current 8 gets modifiers of 1.0 and 8.0; for wild, at max 40 and current
        // 31, the test expects current reset to 0 and no modifiers, though speed is still marked
        // active.
        ServerPlayer p = speedster(1000.5, MAX_SPEED, 10, CURRENT_SPEED, 8);
        ServerPlayer wild = speedster(1010.5, MAX_SPEED, 40, CURRENT_SPEED, 31);
        grant(p, "ab1_activate", "a");
        grant(wild, "ab1_activate", "a");
        assertEquals(Arrays.asList(1.0, 8.0), boosts(p));
        assertTrue(SPEED_ACTIVE.get(p));
        assertEquals(0, CURRENT_SPEED.get(wild));
        assertEquals(Arrays.asList(null, null), boosts(wild));
        assertTrue(SPEED_ACTIVE.get(wild));
    }

    @Test
    void resetSpeedRemovesModifiersAndBurstTagButKeepsTheSpeed() {
        ServerPlayer p = speedster(1040.5, MAX_SPEED, 10, CURRENT_SPEED, 5);
        // Speed is activated and the burst tag added first so the reset has something to remove.
        SpeedforceHelper.activateSpeed(p);
        p.m_20049_("arrz.speedburst.active");
        grant(p, "ab1_reset", "a");
        assertEquals(Arrays.asList(null, null), boosts(p));
        assertFalse(p.m_19880_().contains("arrz.speedburst.active"));
        assertFalse(SPEED_ACTIVE.get(p));
        assertEquals(5, CURRENT_SPEED.get(p));
    }

    @Test
    void addSpeedStepsUpToMaxAndThirty() {
        // Starting at 1 with max 3, granting steps current to 2 (modifier 0.25), and three ticks
        // bring it to 3, the max; at 30 with max 40 it does not rise.
        ServerPlayer p = speedster(1080.5, MAX_SPEED, 3, CURRENT_SPEED, 1);
        grant(p, "ab1_add", "a");
        assertEquals(2, CURRENT_SPEED.get(p));
        assertEquals(0.25, boosts(p).get(0));
        tick(3);
        assertEquals(3, CURRENT_SPEED.get(p));
        MAX_SPEED.set(p, 40);
        CURRENT_SPEED.set(p, 30);
        tick(1);
        assertEquals(30, CURRENT_SPEED.get(p));
    }

    @Test
    void removeSpeedSnapsToMaxThenStepsDownToZero() {
        // Current 10 above max 6 is first cut to 6 (6 × 0.125 = 0.75), then seven ticks bring it
        // to 0 and the modifier is removed.
        ServerPlayer p = speedster(1120.5, MAX_SPEED, 6, CURRENT_SPEED, 10);
        grant(p, "ab1_remove", "a");
        assertEquals(6, CURRENT_SPEED.get(p));
        assertEquals(0.75, boosts(p).get(0));
        tick(7);
        assertEquals(0, CURRENT_SPEED.get(p));
        assertNull(boosts(p).get(0));
    }

    @Test
    void tempMaxSpeedAddsTachyonLevelsAndColourThenTakesThemBack() {
        // Tachyon 2 is added on top of max 5, giving 7, and colour becomes 4 while the stored old
        // colour stays 1.
        ServerPlayer p = speedster(1160.5, MAX_SPEED, 5, SPEED_COLOR, 1, OLD_SPEED_COLOR, 1);
        AbilityInstance temp = grant(p, "ab1_temp", "a");
        assertEquals(List.of(7, 2, 0, 0, 4), speeds(p));
        assertEquals(1, OLD_SPEED_COLOR.get(p));
        // Current is pushed to 7 so ending the ability must bring it back within the restored max
        // of 5; colour returns to the old value of 1.
        CURRENT_SPEED.set(p, 7);
        temp.setEnabled(false);
        tick(1);
        assertEquals(List.of(5, 0, 0, 5, 1), speeds(p));
    }

    @Test
    void speedBurstBoostsTachyonAndColourThenRestores() {
        // The burst adds 2 to tachyon (1 to 3) and to max (10 to 12) and sets colour 14; ending it
        // restores max 10, tachyon 1 and colour 6 and trims current 12 to 10.
        ServerPlayer p = speedster(1200.5, MAX_SPEED, 10, TACHYON_BOOST, 1, VELOCITY_BOOST, 3, SPEED_COLOR, 6);
        AbilityInstance burst = grant(p, "ab1_burst", "a");
        assertEquals(List.of(12, 3, 3, 0, 14), speeds(p));
        CURRENT_SPEED.set(p, 12);
        burst.setEnabled(false);
        tick(1);
        assertEquals(List.of(10, 1, 3, 10, 6), speeds(p));

        ServerPlayer red = speedster(1210.5, MAX_SPEED, 4);
        grant(red, "ab1_burst5", "a");
        assertEquals(5, SPEED_COLOR.get(red), "the configured colour is used");

        // Overlapping bursts of two players: each gets its own colour back.
        ServerPlayer first = speedster(1220.5, MAX_SPEED, 4, SPEED_COLOR, 2), second = speedster(1230.5, MAX_SPEED, 4, SPEED_COLOR, 9);
        // Both bursts start before either ends, so each player's saved colour must be kept apart
        // from the other's.
        AbilityInstance a = grant(first, "ab1_burst", "a"), b = grant(second, "ab1_burst", "a");
        a.setEnabled(false);
        b.setEnabled(false);
        tick(1);
        assertEquals(2, SPEED_COLOR.get(first));
        assertEquals(9, SPEED_COLOR.get(second));
    }

    @Test
    void setSpeedColourSticksAfterTheAbilityEnds() {
        ServerPlayer p = speedster(1240.5);
        AbilityInstance colour = grant(p, "ab1_color", "a");
        // The colour ability sets 7 and leaves it in place when disabled.
        assertEquals(7, SPEED_COLOR.get(p));
        colour.setEnabled(false);
        tick(1);
        assertEquals(7, SPEED_COLOR.get(p));
    }

    /** A player at x injected with a vial of that level (null: no tag); checks the vial shrank. */
    private static ServerPlayer inject(double x, Integer level) {
        ServerPlayer p = newPlayer(x, 0.5);
        // Two vials are held so that using one leaves a count of 1, which the helper asserts.
        ItemStack vial = new ItemStack(Items.f_42398_, 2);
        if (level != null) {
            vial.m_41784_().m_128405_("level", level);
        }
        p.m_21008_(InteractionHand.MAIN_HAND, vial);
        grant(p, "ab1_velocity", "a");
        assertEquals(1, vial.m_41613_());
        return p;
    }

    private static void assertEffect(LivingEntity p, MobEffect effect, int amp, int duration) {
        assertEquals(amp, p.m_21124_(effect).m_19564_());
        // Durations are compared with a tolerance of 5 ticks, since ticks pass between applying
        // the effect and the check.
        assertEquals(duration, p.m_21124_(effect).m_19557_(), 5);
    }

    @Test
    void injectVelocityDosesByTheVialLevel() {
        assertTrue(inject(1280.5, null).m_21224_());
        // Each level gives a different dose: level 3 a velocity effect at 3 for 3600 ticks plus
        // another at amplifier 9, level 7 velocity at 7 for 6000, level 9 a third effect at
        // amplifier 1, and level 5 the effect type of level 7 at amplifier 1 for 400 ticks.
        ServerPlayer weak = inject(1290.5, 3), strong = inject(1300.5, 7), pure = inject(1310.5, 9);
        assertEffect(weak, MobEffects.f_19615_, 9, 12000);
        assertEffect(weak, EnhancedMobEffects.VELOCITY.get(), 3, 3600);
        assertEffect(strong, MobEffects.f_19614_, 0, 200);
        assertEffect(strong, EnhancedMobEffects.VELOCITY.get(), 7, 6000);
        assertEffect(pure, MobEffects.f_19605_, 1, 1200);
        assertEffect(inject(1320.5, 5), MobEffects.f_19614_, 1, 400);
    }

    @Test
    void injectPowerReplacesAndShrinks() {
        ServerPlayer p = newPlayer(1360.5, 0.5);
        ResourceLocation old = new ResourceLocation("arrzenhanced_test", "ab1_old");
        // After the injection, the earlier power is gone, ab1_gift is held and the two-item stack
        // is down to one.
        SuperpowerUtil.addSuperpower(p, old);
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_, 2));
        grant(p, "ab1_inject", "a");
        assertFalse(SuperpowerUtil.hasSuperpower(p, old));
        assertTrue(SuperpowerUtil.hasSuperpower(p, new ResourceLocation("arrzenhanced_test", "ab1_gift")));
        assertEquals(1, p.m_21205_().m_41613_());
    }

    @Test
    void tachyonJumpBoostsOnceInTheAirWithinTheWindow() {
        ServerPlayer p = newPlayer(1400.5, 0.5);
        // Grant happens with both flags set, which opens a window of 7 on DOUBLE_JUMP_TIMER, and a
        // tick with both cleared counts it down to 6.
        p.m_6853_(true);
        p.m_6862_(true);
        grant(p, "ab1_jump", "a");
        assertEquals(7, DOUBLE_JUMP_TIMER.get(p));
        p.m_6853_(false);
        p.m_6862_(false);
        tick(1);
        assertEquals(6, DOUBLE_JUMP_TIMER.get(p));
        // A press inside the window, with fall distance 3, sends one motion packet: x 0.2 kept
        // from the motion, y 0.6 and z 1.5; fall distance goes to 0, the jumped flag is set and
        // the timer is emptied.
        p.m_20334_(0.2, -0.1, 0);
        p.m_6862_(true);
        p.f_19789_ = 3;
        tick(1);
        ClientboundSetEntityMotionPacket sent = (ClientboundSetEntityMotionPacket) p.f_8906_.sentPackets.stream()
                .filter(m -> m instanceof ClientboundSetEntityMotionPacket).reduce((a, b) -> b).orElseThrow();
        assertEquals(List.of(0.2, 0.6, 1.5), List.of(sent.m_133196_(), Math.round(sent.m_133197_() * 1e6) / 1e6, sent.m_133198_()));
        assertEquals(0, p.f_19789_);
        assertTrue(HAS_DOUBLE_JUMPED.get(p));
        assertEquals(0, DOUBLE_JUMP_TIMER.get(p));
        p.m_6862_(false);
        tick(1);
        p.m_6862_(true);
        tick(1);
        // A further press in the air sends no new packet, so the boost happens once per window.
        assertEquals(1, p.f_8906_.sentPackets.stream().filter(m -> m instanceof ClientboundSetEntityMotionPacket).count());
        // Setting the first flag again clears HAS_DOUBLE_JUMPED for the next time in the air.
        p.m_6853_(true);
        tick(1);
        assertFalse(HAS_DOUBLE_JUMPED.get(p));
        p.m_6853_(false); // stepped off an edge: no ground jump, so a press gives no boost
        p.m_6862_(false);
        tick(1);
        p.m_6862_(true);
        tick(1);
        // There is still one packet in total.
        assertEquals(1, p.f_8906_.sentPackets.stream().filter(m -> m instanceof ClientboundSetEntityMotionPacket).count());
    }

    @Test
    void boostSettersClampAndRecomputeMax() {
        ServerPlayer p = speedster(1440.5, MAX_SPEED, 10, CURRENT_SPEED, 8);
        // setMaxSpeed lowers current 8 to the new max of 5 and re-applies the modifier at 5 ×
        // 0.125 = 0.625; a negative max is stored as 0.
        SpeedforceHelper.setMaxSpeed(p, 5);
        assertEquals(5, CURRENT_SPEED.get(p));
        assertEquals(0.625, boosts(p).get(0), "re-applied even while inactive");
        SpeedforceHelper.setMaxSpeed(p, -3);
        assertEquals(0, MAX_SPEED.get(p));

        ServerPlayer q = speedster(1450.5, MAX_SPEED, 6, TACHYON_BOOST, 1, VELOCITY_BOOST, 2, CURRENT_SPEED, 6);
        // q's base is max minus both boosts, 6 - 1 - 2 = 3. setTachyonBoost(12) stores 9, so max =
        // 3 + 9 + 2 = 14; -4 stores 0, giving 5 and trimming current to 5; setVelocityBoost(-2)
        // stores 0, giving 3.
        SpeedforceHelper.setTachyonBoost(q, 12);
        assertEquals(List.of(14, 9, 2, 6), speeds(q).subList(0, 4));
        SpeedforceHelper.setTachyonBoost(q, -4);
        assertEquals(List.of(5, 0, 2, 5), speeds(q).subList(0, 4));
        SpeedforceHelper.setVelocityBoost(q, -2);
        assertEquals(List.of(3, 0, 0, 3), speeds(q).subList(0, 4));

        SPEED_COLOR.set(q, 1);
        OLD_SPEED_COLOR.set(q, 2);
        // addTachyonBoost adds 12 to 0 but stops at 9, giving max 12 and colour 4 while keeping
        // the stored old colour of 2; removeTachyonBoost(20, true) drops tachyon to 0 and restores
        // colour 2, with the modifier at 3 × 0.125 = 0.375.
        SpeedforceHelper.addTachyonBoost(q, 12, 4);
        assertEquals(List.of(12, 9, 0, 3, 4), speeds(q));
        assertEquals(2, OLD_SPEED_COLOR.get(q));
        SpeedforceHelper.removeTachyonBoost(q, 20, true);
        assertEquals(List.of(3, 0, 0, 3, 2), speeds(q));
        assertEquals(0.375, boosts(q).get(0));
    }

    @Test
    void velocityBoostIsCappedForNaturalSpeedstersAndRemovedToAtLeastOne() {
        ServerPlayer p = speedster(1460.5, MAX_SPEED, 10, TACHYON_BOOST, 2);
        // With false, only 2 of the 5 requested are stored, taking max from 10 to 12; with true
        // the full 5 is added, velocity goes from 2 to 7 and max to 17.
        SpeedforceHelper.addVelocityBoost(p, 5, false);
        assertEquals(List.of(12, 2, 2), speeds(p).subList(0, 3));
        SpeedforceHelper.addVelocityBoost(p, 5, true);
        assertEquals(List.of(17, 2, 7), speeds(p).subList(0, 3));
        // Already above the cap through real speed and tachyon: the boost stays as it is.
        ServerPlayer fast = speedster(1465.5, MAX_SPEED, 14, TACHYON_BOOST, 3, CURRENT_SPEED, 14);
        // fast already has max 14, so the limited add leaves velocity at 0.
        SpeedforceHelper.addVelocityBoost(fast, 1, false);
        assertEquals(List.of(14, 3, 0, 14), speeds(fast).subList(0, 4));

        ServerPlayer v = speedster(1470.5, MAX_SPEED, 3, VELOCITY_BOOST, 3, CURRENT_SPEED, 3);
        // Removing all 3 of velocity from max 3 would leave 0, but max and current end at 1, with
        // modifier 0.125.
        SpeedforceHelper.removeVelocityBoost(v);
        assertEquals(List.of(1, 0, 0, 1), speeds(v).subList(0, 4));
        assertEquals(0.125, boosts(v).get(0));
    }

    @Test
    void attributesResetColoursAndNonPlayers() {
        ServerPlayer p = speedster(1480.5, SPEED_COLOR, 5, OLD_SPEED_COLOR, 3, MAX_SPEED, 9, TACHYON_BOOST, 2, CURRENT_SPEED, 4);
        // A level of 40 is applied as 30, giving 30 × 0.125 = 3.75 and 30.0; a negative level
        // removes both modifiers.
        SpeedforceHelper.applySpeedAttributes(p, 40);
        assertEquals(Arrays.asList(3.75, 30.0), boosts(p));
        SpeedforceHelper.applySpeedAttributes(p, -5);
        assertEquals(Arrays.asList(null, null), boosts(p));
        SpeedforceHelper.applySpeedAttributes(p, 2);
        // resetSpeedforce sets max to 1, clears the boosts and current, keeps colour 5 and old
        // colour 3, and leaves speed inactive.
        SpeedforceHelper.resetSpeedforce(p);
        assertNull(boosts(p).get(0));
        assertEquals(List.of(1, 0, 0, 0, 5), speeds(p));
        assertEquals(3, OLD_SPEED_COLOR.get(p));
        assertFalse(SPEED_ACTIVE.get(p));

        // An out-of-range colour number, 99, maps to YELLOW.
        SPEED_COLOR.set(p, 99);
        assertEquals(SpeedColorEnum.YELLOW, SpeedforceHelper.getSpeedColor(p));
        LivingEntity zombie = spawn(EntityType.f_20501_, overworld(), 1490.5, 64, 0.5);
        // getMaxSpeed on a non-player, here a zombie, throws NullPointerException.
        assertThrows(NullPointerException.class, () -> SpeedforceHelper.getMaxSpeed(zombie));
    }
}
