/*
 * A Palladium condition that is true while PossessEntityAbility holds possession data for the
 * entity, looked up by the entity's m_20148_ value. Any non-null result counts. It takes no JSON
 * parameters.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.ability.PossessEntityAbility;
import net.minecraft.world.entity.LivingEntity;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;

/**
 * Condition that checks if the player is currently possessing an entity.
 */
public class IsPossessingCondition extends Condition {
    @Override
    public boolean active(DataContext context) {
        LivingEntity entity = context.getLivingEntity();
        // No entity-type filter is applied, so any living entity with stored possession data
        // passes.
        return PossessEntityAbility.getPossessionData(entity.m_20148_()) != null;
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.IS_POSSESSING.get();
    }

    public static class Serializer extends ConditionSerializer {

        @Override
        public Condition make(JsonObject json) {
            // Reads nothing from JSON, so every entry yields the same kind of parameterless
            // condition.
            return new IsPossessingCondition();
        }

        @Override
        public String getDocumentationDescription() {
            return "Returns true if the player is currently possessing an entity";
        }
    }
}
