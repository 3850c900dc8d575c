/*
 * Drives the abilities of the ab2_power test power on server players through GameTest's tick loop,
 * then checks the attributes, properties, positions, items, entities, sounds and particles that
 * result. Each test spawns its own players at a distinct x, so area queries and recorded sounds or
 * particles from one test stay apart from another's. Abilities are switched with set, which
 * enables or disables an instance and then advances the world, so every assertion reads state
 * after at least one tick. form grants a form power and fixes its energy bar, and bonus compares
 * two attribute readings, so the scaling tests can state each expected bonus as one number.
 */
package net.lansara.arrzenhanced.ability;

import static net.lansara.arrzenhanced.ArrzeesEnhanced.id;
import static net.lansara.arrzenhanced.util.EnhancedPalladiumProperties.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.entity.PlayerBodyEntity;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.util.PalladiumPropertyHelper;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.power.PowerManager;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;
import net.threetag.palladium.power.energybar.EnergyBar;
import net.threetag.palladium.util.context.DataContext;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleData;
import virtuoel.pehkui.api.ScaleTypes;

/** Scaling, marker, property, gauntlet, injector, blink and give abilities; astral projection and possession with their conditions; speedster gravity. */
class PowerAbilitiesTest extends GameTest {
    static final ResourceLocation POWER = new ResourceLocation("arrzenhanced_test", "ab2_power");
    /**
     * Each row pairs a form power id with the name of the energy bar that form carries; form picks
     * rows by index, so 0 is hyperior with rage and 3 is electric_supergamma_radiation with
     * frenzy.
     */
    static final String[][] FORMS = {{"hyperior", "rage"}, {"impasse", "kinetic"}, {"irradiated", "radiation"}, {"electric_supergamma_radiation", "frenzy"}};

    /** Grants ab2_power (its abilities start disabled) and returns the instance of the key. */
    static AbilityInstance grant(ServerPlayer p, String key) {
        // Delegates to GameTest's three-argument grant with this class's power, so every test here
        // works on ab2_power.
        return grant(p, POWER.m_135815_(), key);
    }

    /**
     * Toggling alone shows nothing; the ticks that follow let the ability's first-tick, per-tick
     * or last-tick logic run before the caller asserts.
     */
    static void set(AbilityInstance a, boolean on, int ticks) {
        a.setEnabled(on);
        tick(ticks);
    }

    /**
     * Adds the form power and waits one tick before looking up its holder, then sets the named
     * bar; the returned bar lets a test empty or refill it later.
     */
    static EnergyBar form(ServerPlayer p, int form, int value) {
        SuperpowerUtil.addSuperpower(p, id(FORMS[form][0]));
        tick(1);
        return PowerManager.getPowerHandler(p).orElseThrow().getPowerHolder(id(FORMS[form][0])).getEnergyBars().get(FORMS[form][1]).set(value);
    }

    /**
     * For each attribute, subtracts the second reading from the first and expects the difference
     * to equal expected within 1e-9; the attribute's toString labels any failure.
     */
    static void bonus(ServerPlayer p, double expected, Attribute... attributes) {
        for (Attribute a : attributes) {
            assertEquals(expected, p.m_21133_(a) - p.m_21051_(a).m_22115_(), 1e-9, a.toString());
        }
    }

    @Test
    void scalingHealthFollowsTheFirstHeldFormsBar() {
        ServerPlayer p = newPlayer(2700.5, 0.5);
        AbilityInstance health = grant(p, "scale_h");
        EnergyBar rage = form(p, 0, 50);
        // Two forms are held here, hyperior at 50 and impasse at a full bar; impasse gives only 5
        // at 50 in otherFormsScaleByTheirOwnRatios, so the 15 below comes from hyperior, the form
        // listed first.
        form(p, 1, 100);
        set(health, true, 1);
        // At rage 50 the first two attributes gain 15 and the third gains 4, while the fourth
        // stays at its base.
        bonus(p, 15, f_22284_, f_22276_);
        bonus(p, 4, f_22285_);
        bonus(p, 0, f_22279_);
        rage.set(0); // an empty bar takes the bonuses off
        tick(1);
        bonus(p, 0, f_22284_, f_22276_, f_22285_);
        // Refilling the bar brings the bonus back on the next tick without re-enabling the
        // ability.
        rage.set(50);
        tick(1);
        bonus(p, 15, f_22284_);
        set(health, false, 1);
        bonus(p, 0, f_22284_, f_22276_, f_22285_);
    }

    @Test
    void scalingStrengthAddsDamageAndKnockbackResistance() {
        ServerPlayer p = newPlayer(2710.5, 0.5);
        AbilityInstance strength = grant(p, "scale_s");
        EnergyBar rage = form(p, 0, 50);
        set(strength, true, 1);
        // Strength at rage 50 adds 10 to one attribute and also raises a second one, which is
        // checked as an absolute value rather than through bonus.
        bonus(p, 10, f_22281_);
        assertEquals(1.0, p.m_21133_(f_22278_)); // +10, clamped to the attribute's range
        rage.set(0); // an empty bar takes both modifiers off
        tick(1);
        bonus(p, 0, f_22281_);
        assertEquals(0.0, p.m_21133_(f_22278_));
        rage.set(50);
        tick(1);
        bonus(p, 10, f_22281_);
        set(strength, false, 1);
        bonus(p, 0, f_22281_);
        assertEquals(0.0, p.m_21133_(f_22278_));
    }

    @Test
    void otherFormsScaleByTheirOwnRatios() {
        // Each of the three players holds a single, different form, and every bar is at 50, so
        // each expected bonus reflects that form's own ratio.
        ServerPlayer impasse = newPlayer(2720.5, 0.5), thunder = newPlayer(2730.5, 0.5), irradiated = newPlayer(2740.5, 0.5);
        AbilityInstance[] on = {grant(impasse, "scale_h"), grant(impasse, "scale_s"), grant(thunder, "scale_h"), grant(irradiated, "scale_s")};
        form(impasse, 1, 50);
        form(thunder, 3, 50);
        form(irradiated, 2, 50);
        // All four instances are enabled before one shared tick, so their first ticks run
        // together.
        for (AbilityInstance a : on) {
            a.setEnabled(true);
        }
        tick(1);
        // Impasse at 50 gives 5 here, while hyperior at 50 gives 15 in the test above, so the same
        // bar value maps to different bonuses per form.
        bonus(impasse, 5, f_22284_);
        bonus(impasse, 3, f_22285_);
        bonus(impasse, 0.1, f_22279_);
        bonus(impasse, 4, f_22281_);
        // The frenzy form at 50 raises the first attribute by 8 and leaves the second at 0, unlike
        // hyperior.
        bonus(thunder, 8, f_22284_);
        bonus(thunder, 0, f_22276_);
        bonus(irradiated, 3, f_22281_);
        set(on[0], false, 1);
        // The 0.1 bonus on the fourth attribute came from scale_h, so it drops when only that
        // instance is switched off and scale_s stays enabled.
        bonus(impasse, 0, f_22279_);
    }

    @Test
    void thickSkinMarksAndEffectPunchCarriesItsData() {
        ServerPlayer p = newPlayer(2750.5, 0.5);
        AbilityInstance skin = grant(p, "skin"), punch = grant(p, "punch");
        // thick_skin is registered as an EmptyAbility, so enabling it has one visible result: it
        // counts among the enabled instances returned by AbilityUtil.
        assertInstanceOf(EmptyAbility.class, Ability.REGISTRY.get(id("thick_skin")));
        assertEquals(0, AbilityUtil.getEnabledInstances(p, id("thick_skin")).size());
        set(skin, true, 1);
        assertEquals(1, AbilityUtil.getEnabledInstances(p, id("thick_skin")).size());
        set(skin, false, 1);
        // These are the effect punch's configured values, read back from its instance to check
        // that the data reached its properties.
        assertEquals("minecraft:slowness", punch.getProperty(EffectPunchAbility.EFFECT));
        assertEquals(0, punch.getProperty(EffectPunchAbility.STRENGTH));
        assertEquals(40, punch.getProperty(EffectPunchAbility.LENGTH));
    }

    @Test
    void setPropertyAppliesEachOperationOncePerActivation() {
        ServerPlayer p = newPlayer(2760.5, 0.5);
        AbilityInstance a = grant(p, "setp");
        String l = "arrzenhanced.gamma.leap_charge", j = "arrzenhanced.gamma.jump_trigger";
        Object[][] steps = { // property, operation, value, when, then expected
                {l, "set", 7, "first_tick", 7}, {l, "increment", 3, "tick", 10}, {l, "decrement", 4, "last_tick", 6},
                {l, "toggle", 0, "first_tick", 0}, {l, "toggle", 0, "first_tick", 1}, {l, "reset", 0, "first_tick", 0},
                {l, "set_true", 0, "first_tick", 1}, {l, "set", 9, "enabled", 1}, {j, "toggle", 0, "first_tick", true},
                {j, "increment", 1, "first_tick", true}, {j, "reset", 0, "first_tick", false}, {"arrzenhanced.speed", "set", 5, "first_tick", 0}};
        // Each step rewrites the configuration of the same instance, runs one enabled tick and one
        // disabling tick, then reads the property, and values carry over between steps. Traced:
        // set 7 gives 7, an increment of 3 on the single enabled tick gives 10, a decrement of 4
        // on the last tick gives 6, a toggle turns 6 into 0 and the next toggle gives 1, reset
        // gives 0, set_true gives 1, and the enabled-timed set of 9 leaves 1. The boolean
        // jump_trigger ends true, true, then false, and the last row expects arrzenhanced.speed to
        // read 0 after a set of 5.
        for (Object[] s : steps) {
            a.getConfiguration().set(SetPropertyAbility.PROPERTY_NAME, (String) s[0]);
            a.getConfiguration().set(SetPropertyAbility.OPERATION, (String) s[1]);
            a.getConfiguration().set(SetPropertyAbility.VALUE, (Integer) s[2]);
            a.getConfiguration().set(SetPropertyAbility.WHEN, (String) s[3]);
            set(a, true, 1);
            set(a, false, 1);
            // The failure message names the operation and its timing, so a failing row can be
            // found.
            assertEquals(s[4], PalladiumPropertyHelper.getProperty(p, (String) s[0]), s[1] + " " + s[3]);
        }
    }

    @Test
    void gauntletsStateTracksRestoresCleansAndChecksTheTransform() {
        ServerPlayer p = newPlayer(2770.5, 0.5);
        AbilityInstance g = grant(p, "gaunt"), skin = grant(p, "skin");
        // These steps change the instance's configuration in place; the finally sets the mode back
        // to track_activate and turns skin off.
        try {
            set(g, true, 1);
            // In track_activate mode, enabling sets both the active and the was-active flags to 1,
            // and disabling clears only the active flag.
            assertEquals(List.of(1, 1), List.of(GAUNTLETS_ACTIVE.get(p), GAUNTLETS_WAS_ACTIVE.get(p)));
            set(g, false, 1);
            assertEquals(List.of(0, 1), List.of(GAUNTLETS_ACTIVE.get(p), GAUNTLETS_WAS_ACTIVE.get(p)));
            g.getConfiguration().set(GauntletsStateAbility.MODE, "restore_on_detransform");
            set(g, true, 1);
            set(g, false, 1);
            // A restore_on_detransform cycle ends with the active flag back at 1.
            assertEquals(1, GAUNTLETS_ACTIVE.get(p));
            g.getConfiguration().set(GauntletsStateAbility.MODE, "cleanup");
            set(g, true, 1);
            set(g, false, 1);
            // A cleanup cycle clears both flags.
            assertEquals(List.of(0, 0), List.of(GAUNTLETS_ACTIVE.get(p), GAUNTLETS_WAS_ACTIVE.get(p)));

            g.getConfiguration().set(GauntletsStateAbility.MODE, "check_transform"); // runs every tick, enabled or not
            g.getConfiguration().set(GauntletsStateAbility.TRANSFORM_POWER, POWER.toString());
            g.getConfiguration().set(GauntletsStateAbility.TRANSFORM_ABILITY, "skin");
            // The flag is set by hand so the check has something to clear; two idle ticks leave it
            // at 1 because skin, the configured transform ability, is still off.
            GAUNTLETS_ACTIVE.set(p, 1);
            tick(2);
            assertEquals(1, GAUNTLETS_ACTIVE.get(p));
            set(skin, true, 2);
            // Once skin is enabled, the active flag has dropped to 0 within the two ticks.
            assertEquals(0, GAUNTLETS_ACTIVE.get(p));
        } finally {
            g.getConfiguration().set(GauntletsStateAbility.MODE, "track_activate");
            skin.setEnabled(false);
        }
    }

    /**
     * Puts a new injector in the main hand, runs one full enable and disable cycle, and asserts
     * that the held stack is then empty.
     */
    static void inject(ServerPlayer p, AbilityInstance a, Item injector) {
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(injector));
        set(a, true, 1);
        set(a, false, 1);
        assertTrue(p.m_21205_().m_41619_());
    }

    @Test
    void injectorsCountWitherboneDosesAndRollCompoundV() {
        ServerPlayer p = newPlayer(2780.5, 0.5), fresh = newPlayer(2785.5, 0.5);
        AbilityInstance a = grant(p, "inject");
        // A first witherbone dose counts one injection and applies the effect at amplifier 2 for
        // at least 11998 ticks, which allows for the ticks that pass after it is applied.
        inject(p, a, EnhancedItems.WITHERBONE_ALLOY_INJECTOR.get());
        assertEquals(1, WITHERBLADE_INJECTIONS.get(p));
        assertEquals(2, p.m_21124_(MobEffects.f_19615_).m_19564_());
        assertTrue(p.m_21124_(MobEffects.f_19615_).m_19557_() >= 11998);

        // Starting from four counted doses, the fifth converts: the witherblade power is granted,
        // the counter returns to 0 and the effect is gone.
        WITHERBLADE_INJECTIONS.set(p, 4);
        inject(p, a, EnhancedItems.WITHERBONE_ALLOY_INJECTOR.get());
        assertTrue(SuperpowerUtil.hasSuperpower(p, id("witherblade")));
        assertEquals(0, WITHERBLADE_INJECTIONS.get(p));
        assertFalse(p.m_21023_(MobEffects.f_19615_));
        inject(p, a, EnhancedItems.COMPOUND_V_INJECTOR.get()); // holds a power now: nothing else happens
        assertFalse(p.m_21023_(EnhancedMobEffects.CONCUSSED.get()) || SuperpowerUtil.hasSuperpower(p, id("hyperior")));

        // The fresh player holds no power, so Compound V rolls an outcome.
        inject(fresh, grant(fresh, "inject"), EnhancedItems.COMPOUND_V_INJECTOR.get());
        boolean effects = fresh.m_21023_(EnhancedMobEffects.CONCUSSED.get()) && fresh.m_21023_(EnhancedMobEffects.SHOCKED.get())
                && fresh.m_21124_(MobEffects.f_19615_).m_19557_() >= 1198;
        // The roll is random, so both outcomes pass, but exactly one must occur: all three effects
        // without hyperior, or hyperior without the full set of effects.
        assertNotEquals(effects, SuperpowerUtil.hasSuperpower(fresh, id("hyperior")));
    }

    /**
     * Places a player at (x, 64, 0.5) with yaw -90 and pitch 0. stoneAt[0] is the x of a stone
     * column at z 0 and each later entry a y to fill, so facingEast(x) alone places no blocks.
     */
    static ServerPlayer facingEast(double x, int... stoneAt) {
        ServerPlayer p = newPlayer(x, 0.5);
        p.m_7678_(x, 64, 0.5, -90.0F, 0.0F);
        for (int i = 1; i < stoneAt.length; i++) {
            overworld().m_7731_(new BlockPos(stoneAt[0], stoneAt[i], 0), Blocks.f_50069_.m_49966_(), 3);
        }
        return p;
    }

    @Test
    void warpwaveBlinkLandsOnWallsAfterTheWindupOrOnRelease() {
        // p faces one stone at (2805, 65); tall faces a column from y 64 to 67 at x 2825; under
        // stands below stones at y 68 to 70 in its own column; none has no blocks near it.
        ServerPlayer p = facingEast(2800.5, 2805, 65), tall = facingEast(2820.5, 2825, 64, 65, 66, 67),
                under = facingEast(2840.5, 2840, 68, 69, 70), none = facingEast(2860.5);
        under.m_146926_(-90.0F); // looking up at a ceiling
        AbilityInstance blink = grant(p, "blink");
        AbilityInstance[] released = {grant(tall, "blink"), grant(under, "blink"), grant(none, "blink")};
        var sounds = overworld().recordedSounds;
        int s0 = sounds.size(), p0 = overworld().recordedParticles.size();
        // p stays enabled through the windup, while the other three are switched on for one tick
        // and off on the next.
        blink.setEnabled(true);
        for (boolean on : new boolean[]{true, false}) { // the others released before the windup: the pending blink happens then
            for (AbilityInstance a : released) {
                a.setEnabled(on);
            }
            tick(1);
        }
        // tall ends on top of its column, whose highest stone is at y 67; under ends at y 66,
        // below the ceiling that starts at 68; none stays at its starting point.
        assertEquals(new Vec3(2825.5, 68.0, 0.5), tall.m_20182_());
        assertEquals(new Vec3(2840.5, 66.0, 0.5), under.m_20182_());
        assertEquals(new Vec3(2860.5, 64.0, 0.5), none.m_20182_());
        // After three more ticks p has been enabled for five ticks and has not moved yet.
        tick(3);
        assertEquals(2800.5, p.m_20185_());
        // The count covers the sounds of all four players since s0.
        assertEquals(6, sounds.subList(s0, sounds.size()).stream()
                .filter(s -> s.sound() == EnhancedSounds.WARPWAVE_EXIT_BREACH.get() && s.volume() == 0.5F).count());
        // A fall distance is set so the landing can be seen to clear it.
        p.f_19789_ = 4.0F;
        tick(1); // enabledTicks 6
        // p ends on top of the stone at (2805, 65), in the stone's own column.
        assertEquals(new Vec3(2805.5, 66.0, 0.5), p.m_20182_());
        assertEquals(0.0F, p.f_19789_);
        assertEquals(72 * 6, overworld().recordedParticles.subList(p0, overworld().recordedParticles.size()).stream()
                .filter(s -> s.type() == ParticleTypes.f_123789_).count());
        set(blink, false, 1);
    }

    @Test
    void setMainhandOrGiveFillsTheHandThenTheInventoryThenDrops() {
        ServerPlayer p = newPlayer(2900.5, 0.5);
        AbilityInstance give = grant(p, "give");
        set(give, true, 1);
        // With an empty hand, the first activation puts a single item there.
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals(Items.f_42415_, p.m_21205_().m_41720_());
        set(give, false, 1);
        set(give, true, 1);
        // The second activation finds the hand taken and adds to the inventory, so the matching
        // stacks sum to 2.
        assertEquals(2, p.m_150109_().f_35974_.stream().filter(s -> s.m_150930_(Items.f_42415_)).mapToInt(ItemStack::m_41613_).sum());
        set(give, false, 1);
        // Every slot is filled with full stacks of another item, leaving no room, so the third
        // activation drops the item as an entity near the player.
        p.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42398_, 64));
        set(give, true, 1);
        assertEquals(1, overworld().m_45976_(ItemEntity.class, new AABB(2895, 60, -5, 2906, 70, 6)).stream()
                .filter(e -> e.m_32055_().m_150930_(Items.f_42415_)).count());
        set(give, false, 1);
    }

    /**
     * Builds the named condition from its registry with an empty JSON config and evaluates it for
     * the player, passing null as the ability.
     */
    static boolean cond(ServerPlayer p, String type) {
        return ConditionSerializer.REGISTRY.get(id(type)).make(new JsonObject()).active(DataContext.forAbility(p, null));
    }

    /**
     * The box spans x 2900 to 2990, which covers the starting spots of both the astral and the
     * possession tests.
     */
    static List<PlayerBodyEntity> bodies() {
        return overworld().m_45976_(PlayerBodyEntity.class, new AABB(2900, 0, -20, 2990, 100, 20));
    }

    @Test
    void astralProjectionLeavesABodyHidesThePlayerAndReturnsToIt() {
        ServerPlayer p = newPlayer(2920.5, 0.5);
        AbilityInstance astral = grant(p, "astral");
        set(astral, true, 1);
        assertEquals(1, bodies().size());
        // The body stays at the player's starting spot and records the player's UUID as its owner.
        assertEquals(new Vec3(2920.5, 64, 0.5), bodies().get(0).m_20182_());
        assertEquals(p.m_20148_(), bodies().get(0).getOwnerUUID());
        assertTrue(p.m_20145_() && p.m_20147_() && p.m_21023_(MobEffects.f_19609_) && cond(p, "is_astral_projecting"));
        // The player is moved away from the body and a zombie is set to target it; one tick later
        // the zombie has no target.
        p.m_6021_(2930.5, 64, 0.5);
        Zombie zombie = spawn(EntityType.f_20501_, overworld(), 2940.5, 64, 0.5);
        zombie.m_6710_(p);
        tick(1);
        assertNull(zombie.m_5448_());

        set(astral, false, 1);
        // Ending the projection puts the player back at the body's position, undoes each of the
        // four states and removes the body.
        assertEquals(new Vec3(2920.5, 64, 0.5), p.m_20182_());
        assertFalse(p.m_20145_() || p.m_20147_() || p.m_21023_(MobEffects.f_19609_) || cond(p, "is_astral_projecting"));
        assertTrue(bodies().isEmpty());
        set(astral, true, 1);
        bodies().get(0).m_146870_();
        tick(1); // body gone: the projection ends by itself
        assertFalse(p.m_20145_() || p.m_20147_() || cond(p, "is_astral_projecting"));
        set(astral, false, 1);
    }

    @Test
    void possessionTakesTheMobsPlaceSizeAndSpeedThenRespawnsIt() {
        ServerPlayer p = facingEast(2950.5);
        Zombie zombie = spawn(EntityType.f_20501_, overworld(), 2958.5, 64, 0.5);
        zombie.m_146922_(30.0F);
        AbilityInstance astral = grant(p, "astral"), possess = grant(p, "possess");
        set(possess, true, 1); // not projecting: nothing
        set(possess, false, 1);
        // Possession does nothing without a projection, so the zombie is still alive.
        assertTrue(zombie.m_6084_());
        set(astral, true, 1);
        p.m_6021_(2952.5, 64, 0.5); // away from the body left behind
        set(possess, true, 1);
        assertFalse(zombie.m_6084_());
        // The player takes the zombie's position and its yaw of 30.
        assertEquals(new Vec3(2958.5, 64, 0.5), p.m_20182_());
        assertEquals(30.0F, p.m_146908_());
        ScaleData scale = ScaleTypes.BASE.getScaleData(p);
        // While possessing, the target scale is 1.95 / 1.8, with a 5-tick delay, and the attribute
        // reads 0.23.
        assertEquals(1.95F / 1.8F, scale.getTargetScale(), 1e-6);
        assertEquals(5, scale.getScaleTickDelay());
        assertEquals(0.23, p.m_21133_(f_22279_), 1e-6);
        assertTrue(cond(p, "is_possessing"));

        // The player is moved before release so that the respawned zombie's x can be matched to
        // where the player ended.
        p.m_6021_(2960.5, 64, 0.5);
        set(possess, false, 1);
        assertEquals(1.0F, scale.getTargetScale());
        assertEquals(0.1, p.m_21133_(f_22279_), 1e-6);
        assertFalse(cond(p, "is_possessing"));
        List<Zombie> back = overworld().m_45976_(Zombie.class, new AABB(2955, 60, -1, 2965, 70, 2));
        // Exactly one zombie is back in the box, at the player's x of 2960.5, and scale and
        // attribute have returned to 1 and 0.1.
        assertEquals(1, back.size());
        assertEquals(2960.5, back.get(0).m_20185_());
        set(astral, false, 1);
    }

    @Test
    void speedsterGravitySnapsMovingGroundedPlayersDown() {
        ServerPlayer p = newPlayer(2980.5, 0.5);
        AbilityInstance gravity = grant(p, "gravity");
        gravity.setEnabled(true);
        for (double[] c : new double[][]{{64, 0.5, -1.0, 0}, {64, 0.005, 0, 0}, {70, 0.5, 0, 0}, {64, 0.5, 0, 1}}) { // y, vx, vy after, swimming
            // Each row resets position, both flags and the motion before one tick. Only the first
            // row, a grounded player at y 64 moving 0.5 along x, is pulled down to -1.0; the slow
            // row at 0.005, the row at y 70 and the swimming row all keep a vertical speed of 0.
            p.m_6034_(2980.5, c[0], 0.5);
            p.m_6853_(true);
            p.m_20282_(c[3] == 1);
            p.m_20334_(c[1], 0.0, 0.0);
            tick(1);
            assertEquals(new Vec3(c[1], c[2], 0), p.m_20184_(), Arrays.toString(c));
        }
        // Swimming is cleared so the last row leaves the player out of that state.
        p.m_20282_(false);
        set(gravity, false, 1);
    }
}
