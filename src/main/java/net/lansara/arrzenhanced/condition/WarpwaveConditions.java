/*
 * Defines two Palladium conditions that pass when a player's warpwave color or warpwave strength,
 * read from EnhancedPalladiumProperties, equals a configured number. Each has a nested Serializer
 * that builds it from JSON properties, with defaults set in the constructor. getSerializer returns
 * the matching EnhancedConditions entry. Entities that are not players, including a null entity,
 * always fail.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class WarpwaveConditions {

    /**
     * WarpwaveColorIsCondition - Checks if the player's warpwave color is some number
     */
    public static class WarpwaveColorIsCondition extends Condition {
        private final String colorId;
        /**
         * Value the warpwave color must equal exactly.
         */
        private final int number;

        public WarpwaveColorIsCondition(String colorId, int number) {
            this.colorId = colorId;
            this.number = number;
        }

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            // instanceof is false for null too, so a context without a living entity fails here.
            if (!(entity instanceof Player)) {
                return false;
            }

            // Read straight from the entity's WARPWAVE_COLOR property and compared with ==, so
            // number 2 passes only while the stored color is 2.
            int playerColor = EnhancedPalladiumProperties.WARPWAVE_COLOR.get(entity);
            return playerColor == this.number;
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.WARPWAVE_COLOR_IS.get();
        }

        public static class Serializer extends ConditionSerializer {
            public static final PalladiumProperty<String> COLOR_ID = new StringProperty("color_id")
                    .configurable("ID used for color (old)");
            public static final PalladiumProperty<Integer> NUMBER = new IntegerProperty("number")
                    .configurable("Color number to test for");

            public Serializer() {
                this.withProperty(COLOR_ID, "arrzenhanced.warpwave.color");
                // Number defaults to 0 here, unlike the speed conditions' 1, so a bare entry
                // passes while the color is 0.
                this.withProperty(NUMBER, 0);
            }

            @Override
            public Condition make(JsonObject json) {
                return new WarpwaveColorIsCondition(
                        this.getProperty(json, COLOR_ID),
                        this.getProperty(json, NUMBER));
            }

            @Override
            public String getDocumentationDescription() {
                return "Checks if the player's speed color matches a certain number.";
            }
        }
    }

    /**
     * WarpwaveStrengthIsCondition - Checks if the player's warpwave strength is some number
     */
    public static class WarpwaveStrengthIsCondition extends Condition {
        private final String colorId;
        /**
         * Value the warpwave strength must equal exactly.
         */
        private final int number;

        public WarpwaveStrengthIsCondition(String colorId, int number) {
            this.colorId = colorId;
            this.number = number;
        }

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            if (!(entity instanceof Player)) {
                return false;
            }

            // Read from the entity's WARPWAVE_STRENGTH property; with number 3, strengths 2 and 4
            // both fail.
            int playerStrength = EnhancedPalladiumProperties.WARPWAVE_STRENGTH.get(entity);
            return playerStrength == this.number;
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.WARPWAVE_STRENGTH_IS.get();
        }

        public static class Serializer extends ConditionSerializer {
            public static final PalladiumProperty<String> COLOR_ID = new StringProperty("color_id")
                    .configurable("ID used for strength (old)");
            public static final PalladiumProperty<Integer> NUMBER = new IntegerProperty("number")
                    .configurable("Color number to test for");

            public Serializer() {
                // Number defaults to 0, so a bare entry passes only at strength 0.
                this.withProperty(COLOR_ID, "arrzenhanced.warpwave.strength");
                this.withProperty(NUMBER, 0);
            }

            @Override
            public Condition make(JsonObject json) {
                // Each JSON entry yields its own immutable condition holding the parsed id and
                // number.
                return new WarpwaveStrengthIsCondition(
                        this.getProperty(json, COLOR_ID),
                        this.getProperty(json, NUMBER));
            }

            @Override
            public String getDocumentationDescription() {
                return "Checks if the player's speed color matches a certain number.";
            }
        }
    }
}
