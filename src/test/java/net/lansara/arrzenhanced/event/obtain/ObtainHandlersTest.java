/*
 * Checks the handlers that grant this mod's superpowers when a player meets a trigger. The
 * triggers are dying while holding a circuit or a nether star core, lightning or explosion damage
 * with certain effects or held items, phantom kills followed by sleep, breaking a dampening block
 * with daggers, and a tagged zombie nearby. Each test builds a fresh player at its own x, sets up
 * effects, items or persistent data, and fires the trigger through hurt, m_6074_, a posted event
 * or a tick. It then reads the powers, effects, particles and sounds the overworld recorded. The
 * circuit and lamp-and-detector triggers do nothing for a player who already holds a power, and
 * hasExistingPowers only sees a newly added power after a tick.
 */
package net.lansara.arrzenhanced.event.obtain;

import static org.junit.jupiter.api.Assertions.*;

import dampened.DampenedMod;
import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.Test;

/** Power-obtain handlers and the EnhancedPowerUtil rules they rest on. */
class ObtainHandlersTest extends GameTest {

    private static ResourceLocation arrz(String path) {
        return new ResourceLocation("arrzenhanced", path);
    }

    private static boolean has(LivingEntity e, String power) {
        return SuperpowerUtil.hasSuperpower(e, arrz(power));
    }

    /** "duration/amplifier" of the effect, or "-". */
    private static String fx(LivingEntity e, MobEffect effect) {
        MobEffectInstance i = e.m_21124_(effect);
        // Expected strings such as "600/100" follow this format. A missing effect gives "-", so
        // absence can be asserted inside the same string.
        return i == null ? "-" : i.m_19557_() + "/" + i.m_19564_();
    }

    private static void hurt(LivingEntity target, String type, Entity attacker, float amount) {
        // Clears the same cooldown as in a direct hit, so repeated hurts on one player all reach
        // the handlers. The amount lets tests deal lethal 1000-point hits.
        target.f_19802_ = 0;
        target.m_6469_(new DamageSource(overworld().m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type))), attacker), amount);
    }

    private static ServerPlayer holding(double x, Item main, Item off) {
        ServerPlayer p = newPlayer(x, 0);
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(main));
        p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(off));
        return p;
    }

    private static void effects(LivingEntity e, MobEffect... effects) {
        for (MobEffect effect : effects) {
            // Each effect lasts 1000 ticks at amplifier 0, longer than any test advances.
            e.m_7292_(new MobEffectInstance(effect, 1000));
        }
    }

    /** The granted power plus Blindness and Weakness amp 100 for the given ticks. */
    private static void assertObtained(Player p, String power, int duration) {
        assertTrue(has(p, power), power);
        assertEquals(duration + "/100 " + duration + "/100", fx(p, MobEffects.f_19610_) + " " + fx(p, MobEffects.f_19613_));
    }

    /** Particles of the type sent at the player's x/z, dy above its feet. */
    private static int sent(ParticleOptions type, Player p, double dy) {
        // Coordinates are compared with exact double equality, so only particles sent from
        // precisely the player's x and z and feet plus dy count. Matching sends are summed, so
        // several bursts add up.
        return overworld().recordedParticles.stream().filter(s -> s.type() == type && s.x() == p.m_20185_() && s.z() == p.m_20189_()
                && s.y() == p.m_20186_() + dy).mapToInt(s -> s.count()).sum();
    }

    @Test
    void existingPowersAreHeldOwnSuperpowersOnly() {
        ServerPlayer p = newPlayer(4750, 0);
        // None of these four counts as an existing power: three arrzenhanced ids and one from the
        // arrzenhanced_test namespace still leave the check false after a tick.
        for (String id : new String[]{"arrzenhanced:concussed", "arrzenhanced:incognito", "arrzenhanced:shocked", "arrzenhanced_test:ev_forcefield"}) {
            SuperpowerUtil.addSuperpower(p, new ResourceLocation(id));
        }
        tick(1);
        assertFalse(EnhancedPowerUtil.hasExistingPowers(p));
        SuperpowerUtil.addSuperpower(p, arrz("circuit"));
        // Right after circuit is added the check is still false. It turns true only after tick(1),
        // while removal shows up at once.
        assertFalse(EnhancedPowerUtil.hasExistingPowers(p));
        tick(1);
        assertTrue(EnhancedPowerUtil.hasExistingPowers(p));
        SuperpowerUtil.removeSuperpower(p, arrz("circuit"));
        assertFalse(EnhancedPowerUtil.hasExistingPowers(p));
    }

    @Test
    void circuitRevivesAPowerlessPlayer() {
        ServerPlayer p = holding(4760, EnhancedItems.NANOTECH_CIRCUIT.get(), Items.f_41852_);
        // A stack of 2 lets the test see exactly one circuit used by the revive.
        p.m_21205_().m_41764_(2);
        // With no existing powers, m_6074_ leaves the player alive at 6.0 health. It also plays a
        // sound at the player, sends 800 particles one block above the feet and applies a 600-tick
        // amplifier-100 effect besides the obtain pair.
        p.m_6074_();
        assertEquals(6.0F, p.m_21223_());
        assertEquals(1, p.m_21205_().m_41613_());
        assertTrue(overworld().recordedSounds.stream().anyMatch(s -> s.sound() == SoundEvents.f_12513_ && s.x() == p.m_20185_()));
        assertEquals(800, sent(ParticleTypes.f_123767_, p, 1.0));
        assertEquals("600/100", fx(p, MobEffects.f_19597_));
        assertObtained(p, "circuit", 60);

        // This circuit is in the off hand and the player already holds impasse. The tick lets
        // hasExistingPowers see it, so the player dies and the circuit stays at 1.
        ServerPlayer powered = holding(4765, Items.f_41852_, EnhancedItems.NANOTECH_CIRCUIT.get());
        SuperpowerUtil.addSuperpower(powered, arrz("impasse"));
        tick(1);
        powered.m_6074_();
        assertTrue(powered.m_21224_());
        assertEquals(1, powered.m_21206_().m_41613_());
    }

    @Test
    void netherStarCoreGrantsCosmicEnhancement() {
        ServerPlayer p = holding(4775, Items.f_41852_, EnhancedItems.NETHER_STAR_CORE.get());
        p.m_6074_();
        assertEquals(6.0F, p.m_21223_());
        // The core is used up, and unlike the circuit no Blindness follows, so fx gives "-".
        assertTrue(p.m_21206_().m_41619_());
        assertTrue(has(p, "cosmic_enhancement"));
        assertEquals("-", fx(p, MobEffects.f_19610_));
    }

    @Test
    void lightningOnLampAndDetectorGrantsElectricityConduction() {
        ServerPlayer p = holding(4790, Items.f_42152_, Items.f_42105_);
        // Explosion damage grants nothing; only lightning_bolt grants electricity_conduction with
        // the 60-tick obtain pair.
        hurt(p, "explosion", null, 1);
        assertFalse(has(p, "electricity_conduction"));
        hurt(p, "lightning_bolt", null, 1);
        assertObtained(p, "electricity_conduction", 60);

        // The hands are swapped but both items are still held. The only thing that stops the grant
        // below is the circuit power added by command, which needs the tick to count as existing.
        ServerPlayer circuit = holding(4795, Items.f_42105_, Items.f_42152_);
        assertEquals(List.of("Added superpower arrzenhanced:circuit"), run("superpower add arrzenhanced:circuit " + circuit.m_36316_().getName()));
        tick(1);
        hurt(circuit, "lightning_bolt", null, 1);
        assertFalse(has(circuit, "electricity_conduction"));
    }

    @Test
    void gammaDeathUpgradesElectricityConduction() {
        ServerPlayer p = newPlayer(4800, 0);
        SuperpowerUtil.addSuperpower(p, arrz("electricity_conduction"));
        effects(p, EnhancedMobEffects.VELOCITY.get(), EnhancedMobEffects.GAMMA_RADIATION.get());
        // With these effects on, speedforce is already present, so the test can see the gamma hit
        // remove it.
        assertTrue(has(p, "speedforce"));
        // This 1000-point gamma_radiation hit leaves the player at 4.0 health. It removes
        // VELOCITY, speedforce and electricity_conduction and grants electric_gamma_radiation with
        // a 100-tick obtain pair, an 80-tick amplifier-100 effect and 250 particles.
        hurt(p, "arrzenhanced:gamma_radiation", null, 1000);
        assertEquals(4.0F, p.m_21223_());
        assertFalse(p.m_21023_(EnhancedMobEffects.VELOCITY.get()));
        assertFalse(has(p, "speedforce"));
        assertFalse(has(p, "electricity_conduction"));
        assertObtained(p, "electric_gamma_radiation", 100);
        assertEquals("80/100", fx(p, MobEffects.f_19605_));
        assertEquals(250, sent(ParticleTypes.f_123815_, p, 1.0));
    }

    @Test
    void lightningOnLevitationAndSpeedGrantsImpasse() {
        // This player has f_19606_ in place of f_19620_, so lightning grants nothing and f_19606_
        // stays. Only the pair given to the second player qualifies.
        ServerPlayer resistant = newPlayer(4810, 0);
        effects(resistant, MobEffects.f_19606_, MobEffects.f_19596_);
        hurt(resistant, "lightning_bolt", null, 1);
        assertFalse(has(resistant, "impasse"));
        assertTrue(resistant.m_21023_(MobEffects.f_19606_));

        ServerPlayer p = newPlayer(4815, 0);
        effects(p, MobEffects.f_19620_, MobEffects.f_19596_);
        hurt(p, "lightning_bolt", null, 1);
        // Both triggering effects are used up by the grant.
        assertFalse(p.m_21023_(MobEffects.f_19620_) || p.m_21023_(MobEffects.f_19596_));
        assertObtained(p, "impasse", 60);
    }

    private static int killPhantom(ServerPlayer p) {
        // The phantom spawns 2 blocks east of the player at y 70 and takes a 1000-point
        // player_attack hit. The helper then returns the player's phantom_kills count from
        // persistent data.
        hurt(spawn(EntityType.f_20509_, overworld(), p.m_20185_() + 2, 70, 0), "player_attack", p, 1000);
        return p.getPersistentData().m_128451_("phantom_kills");
    }

    @Test
    void phantomKillsCountOnlyWithStrengthTwo() {
        ServerPlayer p = newPlayer(4830, 0);
        // At amplifier 0 the kill doesn't count. At amplifier 1, the level two in the test's name,
        // the count rises from 0 to 1.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000, 0));
        assertEquals(0, killPhantom(p));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000, 1));
        assertEquals(1, killPhantom(p));
        // Starting from 5, another qualifying kill leaves the count at 5, so it doesn't rise past
        // that value.
        p.getPersistentData().m_128405_("phantom_kills", 5);
        assertEquals(5, killPhantom(p));
    }

    @Test
    void sleepingAfterThreePhantomKillsGrantsNapturgy() {
        ServerPlayer p = newPlayer(4850, 0);
        ServerPlayer few = newPlayer(4855, 0);
        for (ServerPlayer s : new ServerPlayer[]{p, few}) {
            // Both players sleep at a position level with them and have the same amplifier-1
            // effect. Only their kill counts differ: 3 for p and 2 for few.
            s.m_5802_(new BlockPos((int) s.m_20185_(), 64, 0));
            s.f_36110_ = 100;
            s.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000, 1));
            s.getPersistentData().m_128405_("phantom_kills", s == p ? 3 : 2);
        }
        // A single tick runs the sleep handling for both players.
        tick(1);
        assertFalse(p.m_21023_(MobEffects.f_19600_) || p.m_5803_());
        assertEquals("60/100", fx(p, MobEffects.f_19610_));
        assertTrue(has(p, "napturgy"));
        assertEquals(250, sent(ParticleTypes.f_123815_, p, 1.0));
        // The counter is cleared for both players, even few, who gets no power and stays asleep
        // with the effect still on.
        assertEquals(0, p.getPersistentData().m_128451_("phantom_kills"));
        assertEquals(0, few.getPersistentData().m_128451_("phantom_kills"));
        assertTrue(few.m_5803_() && few.m_21023_(MobEffects.f_19600_));
        assertFalse(has(few, "napturgy"));
    }

    @Test
    void breakingADampeningBlockWithDaggersGrantsPowerNegation() {
        ServerPlayer p = holding(4870, EnhancedItems.DEADZONE_DAGGER.get(), EnhancedItems.DEADZONE_DAGGER.get());
        BlockPos pos = new BlockPos(4871, 64, 0);
        // The first pass breaks an ordinary block, which must not grant the power. The has check
        // at the top of each pass proves the power appears only after the dampening block.
        for (BlockState state : new BlockState[]{Blocks.f_50069_.m_49966_(), DampenedMod.DAMPENING_BLOCK.get().m_49966_()}) {
            assertFalse(has(p, "power_negation"));
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(overworld(), pos, state, p));
        }
        assertObtained(p, "power_negation", 200);
        assertEquals(200, sent(ParticleTypes.f_123815_, p, 1.5));
        // The grant marks both daggers with CustomModelData 1 and sets them Unbreakable.
        for (ItemStack dagger : new ItemStack[]{p.m_21205_(), p.m_21206_()}) {
            assertEquals(1, dagger.m_41783_().m_128451_("CustomModelData"));
            assertTrue(dagger.m_41783_().m_128471_("Unbreakable"));
        }
    }

    @Test
    void lightningOnRegenSpeedFireResistanceGrantsSpeedforce() {
        ServerPlayer p = newPlayer(4890, 0);
        ServerPlayer strong = newPlayer(4895, 0);
        // p starts with speed colour 7 and strong with none set. After the grant, both current and
        // old colour end at 0 for p and at 5 for strong.
        SpeedforceHelper.setSpeedColor(p, 7);
        effects(p, MobEffects.f_19605_, MobEffects.f_19596_, MobEffects.f_19607_);
        // strong also carries f_19600_, the effect used for phantom kills. Lightning still grants
        // speedforce and removes all four effects.
        effects(strong, MobEffects.f_19605_, MobEffects.f_19596_, MobEffects.f_19607_, MobEffects.f_19600_);
        hurt(p, "lightning_bolt", null, 1);
        hurt(strong, "lightning_bolt", null, 1);
        for (ServerPlayer s : new ServerPlayer[]{p, strong}) {
            // For each player the four effects are gone and max speed is 1.
            assertEquals("- - - - 1", fx(s, MobEffects.f_19605_) + " " + fx(s, MobEffects.f_19596_) + " " + fx(s, MobEffects.f_19607_)
                    + " " + fx(s, MobEffects.f_19600_) + " " + SpeedforceHelper.getMaxSpeed(s));
            assertObtained(s, "speedforce", 60);
        }
        assertEquals("0 0 5 5", SpeedforceHelper.getSpeedColorIndex(p) + " " + SpeedforceHelper.getOldSpeedColor(p) + " "
                + SpeedforceHelper.getSpeedColorIndex(strong) + " " + SpeedforceHelper.getOldSpeedColor(strong));
    }

    @Test
    void fallenStormbreakerMakesAHeroAnAsgardianDemigod() {
        ServerPlayer p = newPlayer(4920, 0);
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(OriginalSuits.IRON_PRISM_CHESTPLATE.get()));
        // The tagged zombie alone grants nothing on the first tick. After f_19595_ is added to the
        // wearer, the next tick grants the power.
        Zombie hammer = spawn(EntityType.f_20501_, overworld(), 4920, 64, 0);
        hammer.m_20049_("arrz.fallen_stormbreaker");
        tick(1);
        assertFalse(has(p, "asgardian_demigod"));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 1000));
        tick(1);
        assertTrue(has(p, "asgardian_demigod"));
        // The grant gives the STORMBREAKER item and the Arrz.HasStormbreaker tag and puts on three
        // Sabri pieces. It also strikes three lightning bolts within 3 blocks, kills the tagged
        // zombie and moves the worn chestplate into the inventory.
        assertTrue(p.m_150109_().f_35974_.stream().anyMatch(i -> i.m_150930_(EnhancedItems.STORMBREAKER.get())));
        assertTrue(p.m_19880_().contains("Arrz.HasStormbreaker"));
        assertEquals(List.of(PatronSuits.SABRI_BOOTS.get(), PatronSuits.SABRI_LEGGINGS.get(), PatronSuits.SABRI_CHESTPLATE.get()),
                List.of(p.m_6844_(EquipmentSlot.FEET).m_41720_(), p.m_6844_(EquipmentSlot.LEGS).m_41720_(), p.m_6844_(EquipmentSlot.CHEST).m_41720_()));
        assertEquals(3, overworld().m_45976_(LightningBolt.class, new AABB(4917, 60, -3, 4923, 70, 3)).size());
        assertFalse(hammer.m_6084_());
        assertTrue(p.m_150109_().f_35974_.stream().anyMatch(i -> i.m_150930_(OriginalSuits.IRON_PRISM_CHESTPLATE.get())));

        // A full inventory: the worn armour and the stormbreaker are dropped at the player, not lost.
        ServerPlayer full = newPlayer(4930, 0);
        full.m_8061_(EquipmentSlot.FEET, new ItemStack(OriginalSuits.IRON_PRISM_BOOTS.get()));
        full.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42398_, 64));
        spawn(EntityType.f_20501_, overworld(), 4930, 64, 0).m_20049_("arrz.fallen_stormbreaker");
        full.m_7292_(new MobEffectInstance(MobEffects.f_19595_, 1000));
        tick(1);
        // Only item entities within 2 blocks of the full player are listed, and the test expects
        // exactly the stormbreaker followed by the boots from the feet slot.
        assertEquals(List.of(EnhancedItems.STORMBREAKER.get(), OriginalSuits.IRON_PRISM_BOOTS.get()), overworld()
                .m_45976_(ItemEntity.class, full.m_20191_().m_82400_(2)).stream().map(e -> e.m_32055_().m_41720_()).toList());
    }

    @Test
    void explosionOnFatherboxesGrantsWarpwaveManipulation() {
        ServerPlayer p = holding(4950, EnhancedItems.FATHERBOX.get(), EnhancedItems.FATHERBOX.get());
        EnhancedPalladiumProperties.WARPWAVE_COLOR.set(p, 4);
        EnhancedPalladiumProperties.WARPWAVE_OLD_COLOR.set(p, 4);
        // Lightning leaves the fatherboxes alone. Only the explosion uses up both, resets both
        // warpwave colours from 4 to 0 and grants the power.
        hurt(p, "lightning_bolt", null, 1);
        assertEquals(1, p.m_21205_().m_41613_());
        hurt(p, "explosion", null, 1);
        assertTrue(p.m_21205_().m_41619_() && p.m_21206_().m_41619_());
        assertEquals(0, EnhancedPalladiumProperties.WARPWAVE_COLOR.get(p) + EnhancedPalladiumProperties.WARPWAVE_OLD_COLOR.get(p));
        assertObtained(p, "warpwave_manipulation", 60);
    }
}
