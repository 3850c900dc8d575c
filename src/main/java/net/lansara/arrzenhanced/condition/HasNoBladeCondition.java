/*
 * A Palladium condition that is true only when a player's Iron Prism chestplate records its stored
 * blade as the literal string "empty". It reads the "StoredPrismBlade" string from the chestplate
 * stack's tag. Non-players, and players whose chestplate stack fails the check, get false.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;

/**
 * Condition that checks if the player has no prism blade stored in their Iron Prism.
 * Checks the Iron Prism chestplate's stored blade field.
 */
class HasNoBladeCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        LivingEntity entity = context.getLivingEntity();
        if (entity instanceof Player player) {
            ItemStack chestplate = IronPrismHelper.getIronPrismChestplate(player);
            if (chestplate.m_41619_()) {
                return false;
            }

            // Only the exact value "empty" counts as having no blade, so any other string stored
            // under StoredPrismBlade makes the condition false.
            String storedBlade = chestplate.m_41784_().m_128461_("StoredPrismBlade");
            // Calling equals on the literal keeps the result false rather than throwing if the
            // read ever returns null.
            return "empty".equals(storedBlade);
        }
        return false;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.HAS_NO_BLADE.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            return new HasNoBladeCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the player has no prism blade stored in their Iron Prism chestplate.";
        }
    }
}
