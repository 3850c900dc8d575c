/*
 * A Palladium condition that is true only when a player's Iron Prism chestplate, as found by
 * IronPrismHelper, stores at least one arrow of the currently selected type. It finds the
 * chestplate, reads the selection index, maps that index to an ArrowType, and then reads that
 * type's stored count from the chestplate stack. Non-players, and players whose chestplate stack
 * fails the check, get false.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.ability.ArrowType;
import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;

/**
 * Condition that checks if the player has arrows of their currently selected type.
 * Checks the Iron Prism chestplate's arrow storage.
 */
class HasCurrentArrowCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        LivingEntity entity = context.getLivingEntity();
        if (entity instanceof Player player) {
            ItemStack chestplate = IronPrismHelper.getIronPrismChestplate(player);
            // Returns before any arrow data is read, so the count lookup below only ever sees the
            // stack the helper returned for this player.
            if (chestplate.m_41619_()) {
                return false;
            }

            int currentIndex = IronPrismHelper.getCurrentArrowSelection(player);
            // This condition does no range checking of its own, so what happens with an index
            // outside the known types is left to ArrowType.fromIndex.
            ArrowType arrowType = ArrowType.fromIndex(currentIndex);

            int storedArrows = IronPrismHelper.getStoredArrowCount(chestplate, arrowType);
            // Both a zero and a negative stored count give false.
            return storedArrows > 0;
        }
        return false;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.HAS_CURRENT_ARROW.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            // Reads no JSON fields, so every entry produces an identical instance with no
            // parameters.
            return new HasCurrentArrowCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the player has arrows of the currently selected type in their Iron Prism chestplate.";
        }
    }
}
