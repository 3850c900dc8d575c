/*
 * A Palladium condition that is true while AstralProjectionAbility holds astral data for the
 * entity, looked up by the entity's m_20148_ value. Any non-null result counts. It takes no JSON
 * parameters, and its Serializer always builds a parameterless instance.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.ability.AstralProjectionAbility;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;

/**
 * Condition that checks if the player is currently in an Astral Projection state.
 * Returns true if the player has active astral projection data.
 */
public class IsAstralProjectingCondition extends Condition {

    @Override
    public boolean active(DataContext context) {
        LivingEntity entity = context.getLivingEntity();
        // There is no player-type filter here, unlike the Iron Prism conditions, so any living
        // entity with stored astral data passes.
        return AstralProjectionAbility.getAstralData(entity.m_20148_()) != null;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.IS_ASTRAL_PROJECTING.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            // A parameterless instance, since the check depends only on the entity in the context.
            return new IsAstralProjectingCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Returns true if the player is currently in astral projection state";
        }
    }
}
