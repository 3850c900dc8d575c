/*
 * Checks which items the genetic harvesting enchantment accepts, and what its post-damage hook
 * puts into the attacker's inventory. The attacker's random source is re-seeded before each hook
 * call, with seeds found by searching java.util.Random for the rolls each outcome needs. The
 * harvester carries the enchanted dagger and 4 of Items.f_42590_ in the off hand. Each harvest
 * adds one bottle to the main inventory, and bottles removes and returns whatever was added.
 */
package net.lansara.arrzenhanced.enchantment;

import static net.lansara.arrzenhanced.ArrzeesEnhanced.id;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.threetag.palladium.power.SuperpowerUtil;
import org.junit.jupiter.api.Test;

/** The genetic harvesting enchantment, what it accepts and the blood bottles it harvests. */
class GeneticHarvestingTest extends GameTest {

    private static final Enchantment HARVESTING = EnhancedEnchantments.GENETIC_HARVESTING.get();

    /** First seed whose java.util.Random rolls (as the stand-in RandomSource's) match. */
    private static long seed(Predicate<Random> rolls) {
        long s = 0;
        while (!rolls.test(new Random(s))) s++;
        return s;
    }

    /**
     * DARK passes the 5% first roll and the under-half second roll. PLAIN passes the first roll
     * only. MISS fails both first rolls. SECOND fails the first roll, then passes the next 5% roll
     * and the under-half roll.
     */
    private static final long DARK = seed(r -> r.nextFloat() < 0.05F && r.nextFloat() < 0.5F);
    private static final long PLAIN = seed(r -> r.nextFloat() < 0.05F && r.nextFloat() >= 0.5F);
    private static final long MISS = seed(r -> r.nextFloat() >= 0.05F && r.nextFloat() >= 0.05F);
    private static final long SECOND = seed(r -> r.nextFloat() >= 0.05F && r.nextFloat() < 0.05F && r.nextFloat() < 0.5F);

    private static ServerPlayer harvester(double x) {
        ServerPlayer p = newPlayer(x, 0);
        ItemStack dagger = new ItemStack(EnhancedItems.TITANIUM_DAGGER.get());
        dagger.m_41663_(HARVESTING, 1);
        p.m_8061_(EquipmentSlot.MAINHAND, dagger);
        // Each harvested bottle uses up one of these 4 off-hand items, which caps the number of
        // harvests at four.
        p.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42590_, 4));
        return p;
    }

    /** Post-damage hooks with the attacker's random seeded; returns (and takes away) the bottles harvested. */
    private static List<Item> harvest(ServerPlayer p, Entity target, long seed) {
        // The seed is set just before the hook runs, so the hook's rolls follow the chosen
        // predicate.
        p.m_217043_().m_188584_(seed);
        EnchantmentHelper.m_44896_(p, target);
        return bottles(p);
    }

    private static List<Item> bottles(ServerPlayer p) {
        var items = p.m_150109_().f_35974_;
        List<Item> out = new java.util.ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // The dagger sits in the main inventory list and is skipped. Each other stack is
            // counted once per item and then cleared, so the next call only sees new bottles.
            if (!items.get(i).m_41619_() && !items.get(i).m_150930_(EnhancedItems.TITANIUM_DAGGER.get())) {
                for (int n = 0; n < items.get(i).m_41613_(); n++) out.add(items.get(i).m_41720_());
                items.set(i, ItemStack.f_41583_);
            }
        }
        return out;
    }

    @Test
    void enchantsOnlyTheTitaniumDaggerButTheTableTakesAnySword() {
        assertTrue(HARVESTING.m_6081_(new ItemStack(EnhancedItems.TITANIUM_DAGGER.get())));
        assertFalse(HARVESTING.m_6081_(new ItemStack(EnhancedItems.DEADZONE_DAGGER.get())));
        // The enchanting table accepts the deadzone dagger even though canEnchant rejects it, but
        // it does not accept the titanium axe.
        assertTrue(HARVESTING.canApplyAtEnchantingTable(new ItemStack(EnhancedItems.DEADZONE_DAGGER.get())));
        assertFalse(HARVESTING.canApplyAtEnchantingTable(new ItemStack(EnhancedItems.TITANIUM_AXE.get())));
        assertEquals(1, HARVESTING.m_6586_());
    }

    @Test
    void hitsFillBottlesWithBloodOrDarkMatter() {
        Zombie plain = spawn(EntityType.f_20501_, overworld(), 3600, 64, 5);
        Zombie speedster = spawn(EntityType.f_20501_, overworld(), 3602, 64, 5);
        SuperpowerUtil.addSuperpower(speedster, id("speedforce"));
        Entity phantom = spawn(EntityType.f_20509_, overworld(), 3604, 66, 5);

        ServerPlayer p = harvester(3600);
        assertEquals(List.of(), harvest(p, plain, MISS));
        // An ordinary zombie yields plain blood even with DARK rolls. Dark matter blood needs a
        // target with the speedforce power, or a phantom. One harvest leaves 3 of the 4 off-hand
        // items.
        assertEquals(List.of(EnhancedItems.BLOOD_BOTTLE.get()), harvest(p, plain, DARK));
        assertEquals(3, p.m_21206_().m_41613_());
        assertEquals(List.of(EnhancedItems.DARK_MATTER_BLOOD_BOTTLE.get()), harvest(p, speedster, DARK));
        assertEquals(List.of(EnhancedItems.DARK_MATTER_BLOOD_BOTTLE.get()), harvest(p, phantom, DARK));
        assertEquals(List.of(EnhancedItems.BLOOD_BOTTLE.get()), harvest(p, phantom, PLAIN));
        // Four harvests have used up all 4 off-hand items, so the next DARK roll yields nothing.
        assertTrue(p.m_21206_().m_41619_());
        assertEquals(List.of(), harvest(p, phantom, DARK));

        ServerPlayer attacker = harvester(3610);
        attacker.m_217043_().m_188584_(SECOND);
        // A real attack reaches a harvest only under the SECOND seed, whose first 5% roll misses
        // and whose later rolls hit.
        attacker.m_5706_(phantom);
        assertEquals(List.of(EnhancedItems.DARK_MATTER_BLOOD_BOTTLE.get()), bottles(attacker));
    }
}
