/*
 * Drives the Iron Prism arrow abilities through fixture powers on players who each stand at their
 * own x. Each test then reads back the prism's NBT counts, the selected-arrow property, the
 * spawned arrows and the recorded sounds. The last test calls IronPrismHelper directly to pin down
 * its clamping rules.
 */
package net.lansara.arrzenhanced.ability;

import static net.lansara.arrzenhanced.util.EnhancedPalladiumProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.threetag.palladium.power.ability.AbilityInstance;
import org.junit.jupiter.api.Test;

/** Firing, loading/unloading and selecting trick arrows, and the IronPrismHelper rules. */
class ArrowAbilitiesTest extends GameTest {

    /**
     * Matches sounds on x within 0.01 of the player. Because every test uses its own x, sounds
     * from other tests in the shared overworld are left out.
     */
    private static List<SoundEvent> sounds(ServerPlayer p) {
        return overworld().recordedSounds.stream().filter(s -> Math.abs(s.x() - p.m_20185_()) < 0.01).map(Level.PlayedSound::sound).toList();
    }

    private static ItemStack wearPrism(ServerPlayer p, String key, int count) {
        ItemStack prism = new ItemStack(OriginalSuits.IRON_PRISM_CHESTPLATE.get());
        prism.m_41784_().m_128405_(key, count);
        p.m_8061_(EquipmentSlot.CHEST, prism);
        return prism;
    }

    /**
     * Only arrows owned by this player are counted, which keeps other tests' arrows out.
     */
    private static List<AbstractArrow> arrows(ServerPlayer p) {
        return overworld().allEntities().stream().filter(e -> e instanceof AbstractArrow a && a.m_19749_() == p).map(e -> (AbstractArrow) e).toList();
    }

    @Test
    void fireArrowShootsTheSelectedTypeOrFails() {
        ServerPlayer p = newPlayer(1000.5, 0.5);
        p.m_146922_(-30.0F);
        ItemStack prism = wearPrism(p, "explosive_count", 1);
        // Selection 1 with one explosive arrow stored: the grant's tick fires it and takes the
        // count to 0.
        PRISM_SELECTED_ARROW.set(p, 1);
        AbilityInstance fire = grant(p, "ab1_fire", "a");

        assertEquals(0, prism.m_41783_().m_128451_("explosive_count"));
        assertEquals(List.of(SoundEvents.f_11798_), sounds(p));
        AbstractArrow arrow = arrows(p).get(0);
        assertSame(ArrowType.EXPLOSIVE.getEntityType(), arrow.m_6095_());
        Vec3 eye = p.m_20182_().m_82520_(0, p.m_20192_(), 0);
        // The expected spawn point is the eye plus (sin15·cos25, −sin25, cos15·cos25), about
        // (0.235, −0.423, 0.875).
        double c25 = Math.cos(Math.toRadians(25)), s15 = Math.sin(Math.toRadians(15)), c15 = Math.cos(Math.toRadians(15));
        Vec3 expected = eye.m_82520_(s15 * c25, -Math.sin(Math.toRadians(25)), c15 * c25);
        Vec3 v = arrow.m_20184_();
        assertEquals(0, arrow.m_20182_().m_82546_(v.m_82490_(arrow.f_19797_)).m_82554_(expected), 1e-3, "spawn point");
        // An x velocity of 1.5 = 3·sin30 and a z velocity of 3·cos30 ≈ 2.598 give a horizontal
        // speed of 3 on a 30° heading. This matches the arrow yaw of 30 for a player yaw of -30.
        assertEquals(1.5, v.f_82479_, 1e-4);
        assertEquals(3 * Math.cos(Math.toRadians(30)), v.f_82481_, 1e-4);
        assertEquals(30.0F, arrow.m_146908_(), 1e-4);
        assertEquals(AbstractArrow.Pickup.ALLOWED, arrow.f_36705_);

        // With no explosive arrows left, the retrigger plays a second, different sound and spawns
        // nothing.
        retrigger(fire);
        assertEquals(List.of(SoundEvents.f_11798_, SoundEvents.f_11797_), sounds(p));
        assertEquals(1, arrows(p).size());

        // Selection 99 is out of range, yet a BASE arrow is fired and base_count drops from 1 to
        // 0, so that index falls back to the base type.
        PRISM_SELECTED_ARROW.set(p, 99);
        prism.m_41784_().m_128405_("base_count", 1);
        retrigger(fire);
        assertEquals(2, arrows(p).size());
        assertTrue(arrows(p).stream().anyMatch(a -> a.m_6095_() == ArrowType.BASE.getEntityType()));
        assertEquals(0, prism.m_41783_().m_128451_("base_count"));
        // Removes the arrows so they do not stay behind in the shared overworld.
        arrows(p).forEach(AbstractArrow::m_146870_);
    }

    @Test
    void loadArrowTakesFromTheFirstArrowHandUntilFull() {
        ServerPlayer p = newPlayer(1040.5, 0.5);
        ItemStack prism = wearPrism(p, "explosive_count", 30);
        // The main hand holds a non-arrow item, so arrows are taken from the off-hand explosive
        // stack.
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        p.m_21008_(InteractionHand.OFF_HAND, new ItemStack(EnhancedItems.EXPLOSIVE_ARROW.get(), 5));
        grant(p, "ab1_load", "a");
        // Stock rises from 30 to the cap of 32 and the off hand falls from 5 to 3, with one sound
        // for each of the two arrows. Nothing more moves once 32 is reached.
        tick(2);
        assertEquals(32, prism.m_41783_().m_128451_("explosive_count"));
        assertEquals(3, p.m_21206_().m_41613_());
        assertEquals(1, p.m_21205_().m_41613_());
        assertEquals(List.of(SoundEvents.f_11677_, SoundEvents.f_11677_), sounds(p));
    }

    @Test
    void unloadArrowReturnsTheSelectedType() {
        ServerPlayer p = newPlayer(1080.5, 0.5);
        ItemStack prism = wearPrism(p, "healing_count", 1);
        // Here selection 2 is the healing arrow; one tick moves the single stored arrow into the
        // inventory.
        PRISM_SELECTED_ARROW.set(p, 2);
        grant(p, "ab1_unload", "a");
        tick(1);
        assertEquals(0, prism.m_41783_().m_128451_("healing_count"));
        assertTrue(p.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(EnhancedItems.HEALING_ARROW.get()) && s.m_41613_() == 1));
        assertEquals(List.of(SoundEvents.f_11675_), sounds(p));

        // A full inventory: the arrow is dropped at the player, not lost.
        p.m_150109_().f_35974_.replaceAll(s -> new ItemStack(Items.f_42398_, 64));
        // With every main slot holding a full stack, the refilled arrow is unloaded on the next
        // tick. It appears as one item entity within 2 blocks of the player's box.
        prism.m_41783_().m_128405_("healing_count", 1);
        tick(1);
        assertEquals(0, prism.m_41783_().m_128451_("healing_count"));
        assertEquals(1, overworld().m_45976_(ItemEntity.class, p.m_20191_().m_82400_(2)).stream()
                .filter(e -> e.m_32055_().m_150930_(EnhancedItems.HEALING_ARROW.get())).count());
    }

    @Test
    void selectArrowWrapsSetsCooldownAndCountsItDown() {
        ServerPlayer p = newPlayer(1120.5, 0.5);
        AbilityInstance select = grant(p, "ab1_select_back", "a");
        // Stepping back from the default selection wraps to 7 and sets a cooldown of 120.
        assertEquals(7, PRISM_SELECTED_ARROW.get(p));
        assertEquals(120, PRISM_SELECTION_COOLDOWN.get(p));
        Level.PlayedSound click = overworld().recordedSounds.stream().filter(s -> s.x() == p.m_20185_()).findFirst().orElseThrow();
        assertSame(SoundEvents.f_12490_.get(), click.sound());
        assertEquals(1.5F, click.pitch());
        tick(1);
        // While still enabled, the next tick steps back again, to 6.
        assertEquals(6, PRISM_SELECTED_ARROW.get(p));
        select.setEnabled(false);
        // Once disabled, two ticks leave the selection alone, and the cooldown reads 118, two
        // below 120.
        tick(2);
        assertEquals(6, PRISM_SELECTED_ARROW.get(p));
        assertEquals(118, PRISM_SELECTION_COOLDOWN.get(p));
    }

    @Test
    void ironPrismHelperFindsTheChestplateAndClampsCounts() {
        ServerPlayer p = newPlayer(1160.5, 0.5);
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(Items.f_42398_));
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(OriginalSuits.IRON_PRISM_CHESTPLATE.get()));
        // A prism held in the main hand is not found while another item is worn on the chest; only
        // the chest slot counts.
        assertTrue(IronPrismHelper.getIronPrismChestplate(p).m_41619_());
        ItemStack prism = wearPrism(p, "base_count", 0);
        assertSame(prism, IronPrismHelper.getIronPrismChestplate(p));

        // Counts clamp to 0..32: 40 is stored as 32 and -5 as 0. Adding to a full store, or
        // removing from an empty one, returns false.
        IronPrismHelper.setStoredArrowCount(prism, ArrowType.DIAMOND, 40);
        assertEquals(32, IronPrismHelper.getStoredArrowCount(prism, ArrowType.DIAMOND));
        assertFalse(IronPrismHelper.addArrowToStorage(prism, ArrowType.DIAMOND, 1));
        IronPrismHelper.setStoredArrowCount(prism, ArrowType.DIAMOND, -5);
        assertEquals(0, IronPrismHelper.getStoredArrowCount(prism, ArrowType.DIAMOND));
        assertFalse(IronPrismHelper.removeArrowFromStorage(prism, ArrowType.DIAMOND, 1));
        IronPrismHelper.setStoredArrowCount(prism, ArrowType.DIAMOND, 30);
        // Partial room still succeeds: adding 5 to 30 returns true and caps at 32, and removing 5
        // from 3 returns true and stops at 0.
        assertTrue(IronPrismHelper.addArrowToStorage(prism, ArrowType.DIAMOND, 5));
        assertEquals(32, IronPrismHelper.getStoredArrowCount(prism, ArrowType.DIAMOND));
        IronPrismHelper.setStoredArrowCount(prism, ArrowType.DIAMOND, 3);
        assertTrue(IronPrismHelper.removeArrowFromStorage(prism, ArrowType.DIAMOND, 5));
        assertEquals(0, IronPrismHelper.getStoredArrowCount(prism, ArrowType.DIAMOND));
    }
}
