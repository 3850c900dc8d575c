/*
 * A Palladium condition that is true only when the entity is a player whose current arrow
 * selection index, read through IronPrismHelper, equals the index given in JSON. Any entity that
 * is not a player yields false. The nested Serializer builds one instance per JSON entry, and
 * getSerializer points back to the ARROW_INDEX_IS registration.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.util.IronPrismHelper;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;

/**
 * Condition that checks if the player's current arrow selection index matches a target value.
 *
 * Example JSON:
 * "conditions": [
 *   { "type": "arrzenhanced:arrow_index_is", "index": 0 }
 * ]
 */
public class ArrowIndexIsCondition extends Condition {

    /**
     * Set once at construction and compared by exact equality; it is not checked against the range
     * of available arrow selections.
     */
    private final int targetIndex;

    public ArrowIndexIsCondition(int targetIndex) {
        this.targetIndex = targetIndex;
    }

    @Override
    public boolean active(DataContext context) {
        LivingEntity entity = context.getLivingEntity();
        if (entity instanceof Player player) {
            int currentIndex = IronPrismHelper.getCurrentArrowSelection(player);
            return currentIndex == targetIndex;
        }
        return false;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.ARROW_INDEX_IS.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            // Reads "index" from the JSON, passing 0 as the fallback value, so an entry without
            // the key checks for selection 0.
            int index = GsonHelper.m_13824_(json, "index", 0);
            return new ArrowIndexIsCondition(index);
        }

        @Override
        public String getDocumentationDescription() {
            return "Checks if the player's arrow selection index equals the specified value.";
        }
    }
}
