package net.lansara.arrzenhanced.enchantment;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.threetag.palladium.power.SuperpowerUtil;

/**
 * Genetic Harvesting Enchantment
 * Enchantment for the Titanium Dagger
 * 5% chance on hit to fill a glass bottle from the off-hand with blood
 * Targets with power-related superpowers may yield a Dark Matter Blood Bottle instead
 */
public class GeneticHarvestingEnchantment extends Enchantment {
    public GeneticHarvestingEnchantment() {
        // Only the main-hand slot counts as holding this enchantment.
        super(
            Enchantment.Rarity.RARE,
            EnchantmentCategory.WEAPON,
            new EquipmentSlot[]{EquipmentSlot.MAINHAND}
        );
    }

    @Override
    public int m_6586_() {
        return 1; // Max level 1
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        // Only the Titanium Dagger can take this enchantment. The hit method below does not check
        // the held item again.
        return stack.m_150930_(EnhancedItems.TITANIUM_DAGGER.get());
    }

    @Override
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
        if (attacker.m_9236_().m_5776_()) {
            return; // Server side only
        }

        // Only works for players
        if (!(attacker instanceof Player player)) {
            return;
        }

        // Check if player has a Glass Bottle in off-hand
        ItemStack offHand = player.m_21206_();
        // This check runs before any random roll, so hits without a glass bottle in the off-hand
        // draw nothing from the random source.
        if (!offHand.m_150930_(Items.f_42590_)) { // vanilla glass bottle
            return; // No bottle in off-hand
        }

        // Check if target has power-related superpowers or is of the special entity type
        boolean hasPowerSuperpower = false;
        // Non-living targets leave the flag false, so they can only yield a plain Blood Bottle.
        if (target instanceof LivingEntity livingTarget) {
            hasPowerSuperpower =
                SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:speedforce"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:electric_gamma_radiation"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:electricity_conduction"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:impasse"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:irradiated"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:power_negation"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:power_transferal"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:umbrakinesis"))
                || SuperpowerUtil.hasSuperpower(livingTarget, new ResourceLocation("arrzenhanced:warpwave_manipulation"))
                || livingTarget.m_6095_() == EntityType.f_20509_;
        }

        // 5% chance to harvest blood
        if (player.m_217043_().m_188501_() < 0.05f) {
            // Use appropriate bottle
            ItemStack bottleToGive;
            // The random draw comes before the flag, so it is used up even for ordinary targets.
            // Per hit on a power target: 5% × 50% = 2.5% Dark Matter and 2.5% plain blood. Other
            // targets: 5% plain blood.
            if (player.m_217043_().m_188501_() < 0.5f && hasPowerSuperpower) {
                // 50% chance to get Dark Matter Blood Bottle when target has power superpower
                offHand.m_41774_(1);
                bottleToGive = new ItemStack(EnhancedItems.DARK_MATTER_BLOOD_BOTTLE.get());
            } else {
                // Get Blood Bottle otherwise
                offHand.m_41774_(1);
                bottleToGive = new ItemStack(EnhancedItems.BLOOD_BOTTLE.get());
            }
            // One glass bottle is always taken from the off-hand first, so a stack of 16 becomes
            // 15 plus one filled bottle.
            // A full inventory drops the filled bottle at the player.
            if (!player.m_150109_().m_36054_(bottleToGive)) {
                player.m_36176_(bottleToGive, false);
            }
        }
    }
}
