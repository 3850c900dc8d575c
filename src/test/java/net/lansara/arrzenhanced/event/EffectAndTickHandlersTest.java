/*
 * Checks tick and event behaviour tied to the mod's effects and items: freezing modifiers being
 * cleaned up, the hexed effect inverting a client player's input, lightning swords reduced to one
 * per player, tailoring recipes granted at login, and velocity doses and deaths changing
 * speedforce values. The speed helper folds every speedforce property, the superpower and the
 * velocity tag into one string, so each state is compared in a single assertion. Players are
 * spawned at separate x positions from 4350 to 4702.
 */
package net.lansara.arrzenhanced.event;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.effect.*;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.LightningSwordItem;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.Test;

/** Freezing cleanup, hexed input, sword de-dup, tailoring recipes, and VELOCITY and speedster deaths. */
class EffectAndTickHandlersTest extends GameTest {

    private static final ResourceLocation SPEEDFORCE = new ResourceLocation("arrzenhanced", "speedforce");
    /**
     * Entity tag marking a speedforce superpower that came from a velocity dose rather than being
     * held already.
     */
    private static final String TAG = "arrz.velocitySpeedforce";

    /** How many of the three freezing modifiers the player carries. */
    private static int frozen(ServerPlayer p) {
        // Each of the three attributes adds 1 when it holds the freezing modifier with its fixed
        // UUID, so 3 means fully applied and 0 fully cleaned up.
        return (p.m_21051_(Attributes.f_22279_).m_22111_(FreezingMobEffect.MOVEMENT_SPEED_UUID) != null ? 1 : 0)
                + (p.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("palladium", "destroy_speed")))
                .m_22111_(FreezingMobEffect.DESTROY_SPEED_UUID) != null ? 1 : 0)
                + (p.m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("palladium", "jump_power")))
                .m_22111_(FreezingMobEffect.JUMP_POWER_UUID) != null ? 1 : 0);
    }

    @Test
    void freezingModifiersGoOnRemovalAndExpiry() {
        ServerPlayer p = newPlayer(4350, 0);
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.FREEZING.get(), 100));
        tick(2);
        assertEquals(3, frozen(p));
        p.m_21195_(EnhancedMobEffects.FREEZING.get());
        // Removing the effect takes all three modifiers with it at once.
        assertEquals(0, frozen(p));
        // A duration of 3 runs out within the next ticks, and expiry must clean up as well.
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.FREEZING.get(), 3));
        tick(2);
        assertEquals(3, frozen(p));
        tick(3);
        assertEquals(0, frozen(p));

        // A mob's slowdown goes at expiry too.
        Zombie zombie = spawn(EntityType.f_20501_, overworld(), 4351, 64, 0);
        zombie.m_7292_(new MobEffectInstance(EnhancedMobEffects.FREEZING.get(), 3));
        tick(2);
        assertNotNull(zombie.m_21051_(Attributes.f_22279_).m_22111_(FreezingMobEffect.MOVEMENT_SPEED_UUID));
        tick(3);
        assertNull(zombie.m_21051_(Attributes.f_22279_).m_22111_(FreezingMobEffect.MOVEMENT_SPEED_UUID));
    }

    @Test
    void hexedInvertsTheLocalPlayersInput() {
        // A client-side player on a client level, so it has the input object that hexed inverts.
        LocalPlayer local = new LocalPlayer(new ClientLevel(Level.f_46428_), new GameProfile(UUID.randomUUID(), "ev_hexed"));
        local.m_6034_(4400, 64, 0);
        Input in = local.f_108618_;
        in.f_108568_ = true;
        in.f_108570_ = true;
        local.m_7292_(new MobEffectInstance(EnhancedMobEffects.HEXED.get(), 100));
        local.m_8107_();
        // After one m_8107_ call under hexed, both axis values and f_20902_ read -1, and the flags
        // set at the first and third positions have moved to the second and fourth.
        assertEquals("-1.0 -1.0 -1.0 false true false true", in.f_108567_ + " " + in.f_108566_ + " " + local.f_20902_ + " "
                + in.f_108568_ + " " + in.f_108569_ + " " + in.f_108570_ + " " + in.f_108571_);
    }

    private static ItemStack sword() {
        ItemStack s = new ItemStack(EnhancedItems.LIGHTNING_SWORD.get());
        LightningSwordItem.setStable(s, true);
        return s;
    }

    @Test
    void onlyOneLightningSwordSurvives() {
        ServerPlayer p = newPlayer(4450, 0);
        Inventory inv = p.m_150109_();
        inv.f_35977_ = 0;
        ItemStack held = sword();
        // Slot 0 is the selected slot, so held is in hand, and a second sword waits in slot 5.
        inv.f_35974_.set(0, held);
        inv.f_35974_.set(5, sword());
        tick(1);
        assertSame(held, p.m_21205_());
        // The sword in hand is kept and slot 5 is emptied.
        assertTrue(inv.f_35974_.get(5).m_41619_());

        inv.f_35974_.set(0, ItemStack.f_41583_);
        ItemStack kept = sword();
        inv.f_35974_.set(3, kept);
        inv.f_35974_.set(7, sword());
        // With the hand slot empty, swords sit in slots 3 and 7 and in the off hand; only slot 3's
        // is kept.
        p.m_21008_(InteractionHand.OFF_HAND, sword());
        tick(1);
        assertSame(kept, inv.f_35974_.get(3));
        assertTrue(inv.f_35974_.get(7).m_41619_());
        assertTrue(p.m_21206_().m_41619_());
    }

    private static Recipe<Container> recipe(ResourceLocation id) {
        // A stub recipe whose only content is its id, since the assertions only concern which ids
        // the player knows.
        return new Recipe<>() {
            public boolean m_5818_(Container c, Level l) { return false; }
            public ItemStack m_5874_(Container c, RegistryAccess a) { return ItemStack.f_41583_; }
            public boolean m_8004_(int w, int h) { return false; }
            public ItemStack m_8043_(RegistryAccess a) { return ItemStack.f_41583_; }
            public ResourceLocation m_6423_() { return id; }
            public RecipeSerializer<?> m_7707_() { return null; }
            public RecipeType<?> m_6671_() { return null; }
        };
    }

    @Test
    void loginAwardsTheLoadedTailoringRecipes() {
        ResourceLocation listed = new ResourceLocation("arrzenhanced", "tailoring/super_potato_boi_s2");
        ResourceLocation unlisted = new ResourceLocation("arrzenhanced", "tailoring/ev_unlisted");
        // Both are added to the server's recipe manager before the player joins, so login sees
        // them.
        HOST.server.m_129894_().addRecipe(recipe(listed));
        HOST.server.m_129894_().addRecipe(recipe(unlisted));
        ServerPlayer p = newPlayer(4500, 0);
        assertTrue(p.knownRecipes.contains(listed));
        assertFalse(p.knownRecipes.contains(unlisted));
        // A tailoring id that was never added to the manager is not granted either.
        assertFalse(p.knownRecipes.contains(new ResourceLocation("arrzenhanced", "tailoring/vibeman_suit")));
    }

    /**
     * Sets the tachyon boost first, then applies velocity for the duration the effect class
     * derives from the amplifier.
     */
    private static ServerPlayer dosed(double x, int tachyon, int amp) {
        ServerPlayer p = newPlayer(x, 0);
        SpeedforceHelper.setTachyonBoost(p, tachyon);
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.VELOCITY.get(), VelocityMobEffect.getDurationForAmplifier(amp), amp));
        return p;
    }

    private static String speed(ServerPlayer p) {
        return "max " + SpeedforceHelper.getMaxSpeed(p) + " real " + SpeedforceHelper.getRealSpeed(p) + " vel " + SpeedforceHelper.getVelocityBoost(p)
                + " tach " + SpeedforceHelper.getTachyonBoost(p) + " color " + SpeedforceHelper.getSpeedColorIndex(p)
                + " old " + SpeedforceHelper.getOldSpeedColor(p) + (SuperpowerUtil.hasSuperpower(p, SPEEDFORCE) ? " sf" : "")
                + (p.m_19880_().contains(TAG) ? " tag" : "");
    }

    @Test
    void velocityDoseGrantsSpeedforceAndRemovalRevokesIt() {
        ServerPlayer p = dosed(4550, 0, 0);
        // Amplifier 0 gives 3600 ticks.
        assertEquals(3600, p.m_21124_(EnhancedMobEffects.VELOCITY.get()).m_19557_());
        // A player without speedforce gets the superpower, the tag, one velocity point and color
        // 3, with max 2 over real 1.
        assertEquals("max 2 real 1 vel 1 tach 0 color 3 old 0 sf tag", speed(p));
        p.m_21195_(EnhancedMobEffects.VELOCITY.get());
        // Removing the effect undoes all of it, superpower and tag included.
        assertEquals("max 1 real 1 vel 0 tach 0 color 0 old 0", speed(p));
    }

    @Test
    void velocityGrantCountsTheNewPointOnce() {
        // The first 12 characters hold max and real; max is real 1 plus tachyon plus the one
        // velocity point, 1 + 0 + 1 = 2 and 1 + 2 + 1 = 4, and amplifier 1 or 0 makes no
        // difference.
        assertEquals("max 2 real 1", speed(dosed(4600, 0, 1)).substring(0, 12));
        assertEquals("max 4 real 1", speed(dosed(4602, 2, 1)).substring(0, 12));
        assertEquals("max 4 real 1", speed(dosed(4604, 2, 0)).substring(0, 12));
    }

    @Test
    void velocityOnASpeedsterIsATemporaryBoost() {
        ServerPlayer p = newPlayer(4650, 0);
        SuperpowerUtil.addSuperpower(p, SPEEDFORCE);
        SpeedforceHelper.setMaxSpeed(p, 5);
        SpeedforceHelper.setSpeedColor(p, 7);
        EnhancedPalladiumProperties.OLD_SPEED_COLOR.set(p, 7);
        p.m_7292_(new MobEffectInstance(EnhancedMobEffects.VELOCITY.get(), 2, 0));
        // A held superpower gets velocity as a point on top (5 to 6) and color 3, with no tag
        // added.
        assertEquals("max 6 real 5 vel 1 tach 0 color 3 old 7 sf", speed(p));
        // Four ticks outlast the 2 tick dose.
        tick(4);
        assertNull(p.m_21124_(EnhancedMobEffects.VELOCITY.get()));
        // Expiry restores max 5 and color 7 and keeps the superpower.
        assertEquals("max 5 real 5 vel 0 tach 0 color 7 old 7 sf", speed(p));
    }

    @Test
    void deathResetsTachyonAndRevokesVelocityOnlySpeedforce() {
        ServerPlayer tagged = newPlayer(4700, 0);
        ServerPlayer speedster = newPlayer(4702, 0);
        tagged.m_20049_(TAG);
        for (ServerPlayer p : new ServerPlayer[]{tagged, speedster}) {
            SuperpowerUtil.addSuperpower(p, SPEEDFORCE);
            EnhancedPalladiumProperties.MAX_SPEED.set(p, 9);
            EnhancedPalladiumProperties.TACHYON_BOOST.set(p, 3);
            // Killed through m_6074_ and checked dead before the values are read.
            p.m_6074_();
            assertTrue(p.m_21224_());
        }
        // Death takes the tachyon boost off max (9 - 3 = 6) and zeroes it; the tagged player loses
        // speedforce and the tag, while the plain speedster keeps speedforce.
        assertEquals("max 6 real 6 vel 0 tach 0 color 0 old 0", speed(tagged));
        assertEquals("max 6 real 6 vel 0 tach 0 color 0 old 0 sf", speed(speedster));
    }
}
