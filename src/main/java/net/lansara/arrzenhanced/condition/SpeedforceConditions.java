/*
 * Defines five Palladium conditions that compare a player's speedforce values or speed color
 * against a configured integer. Each condition class has a nested Serializer. Its make reads the
 * id and number properties from JSON, with defaults set in its constructor, and builds the
 * condition. getSerializer returns the matching EnhancedConditions entry. When checked, active
 * rejects any entity that is not a Player, reads a value through SpeedforceHelper (directly or
 * through the getSpeedProperty and getColorProperty switches) and compares it with the stored
 * number.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class SpeedforceConditions {

    /**
     * SpeedAboveCondition - Checks if a speedforce property is >= some amount
     */
    public static class SpeedAboveCondition extends Condition {
        /**
         * Key passed to getSpeedProperty; a key it does not recognise reads the current speed.
         */
        private final String speedforceId;
        /**
         * Inclusive lower bound: with amount 5, a value of 5 passes and 4 fails.
         */
        private final int amount;

        public SpeedAboveCondition(String speedforceId, int amount) {
            this.speedforceId = speedforceId;
            this.amount = amount;
        }

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            // A missing entity also lands here, since instanceof is false for null, so the
            // condition fails without touching SpeedforceHelper.
            if (!(entity instanceof Player)) {
                return false;
            }

            int playerSpeed = getSpeedProperty(entity, this.speedforceId);
            // With the same id and amount this is the exact complement of SpeedBelowCondition: for
            // any value, exactly one of >= and < holds.
            return playerSpeed >= this.amount;
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.SPEED_ABOVE.get();
        }

        public static class Serializer extends ConditionSerializer {
            /**
             * Intended values are the four keys handled in getSpeedProperty.
             */
            public static final PalladiumProperty<String> SPEEDFORCE_ID = new StringProperty("speedforce_id")
                    .configurable("ID used for speed control");
            public static final PalladiumProperty<Integer> AMOUNT = new IntegerProperty("amount")
                    .configurable("Amount control needs to be over or meet");

            public Serializer() {
                // Defaults are the current-speed key and amount 1, so a bare entry passes once the
                // current speed is 1 or more.
                this.withProperty(SPEEDFORCE_ID, "arrzenhanced.speed");
                this.withProperty(AMOUNT, 1);
            }

            @Override
            public Condition make(JsonObject json) {
                // Builds a fresh immutable condition per JSON entry; the serializer itself keeps
                // no per-condition state.
                return new SpeedAboveCondition(
                        this.getProperty(json, SPEEDFORCE_ID),
                        this.getProperty(json, AMOUNT));
            }

            @Override
            public String getDocumentationDescription() {
                return "Checks if the player has arrows of the currently selected type in their Iron Prism chestplate.";
            }
        }
    }

    /**
     * SpeedActiveCondition - Checks if a speedforce is active
     */
    public static class SpeedActiveCondition extends Condition {

        public SpeedActiveCondition() {}

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            if (!(entity instanceof Player)) {
                return false;
            }

            // Only the player check happens here; whether speed counts as active is decided
            // entirely inside SpeedforceHelper.
            return SpeedforceHelper.isSpeedActive(entity);
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.SPEED_ACTIVE.get();
        }

        public static class Serializer extends ConditionSerializer {
            public Serializer() {}

            @Override
            public Condition make(JsonObject json) {
                // No properties are read, so every JSON entry produces an equivalent condition.
                return new SpeedActiveCondition();
            }

            @Override
            public String getDocumentationDescription() {
                return "Checks if the player's speedforce is currently active.";
            }
        }
    }

    /**
     * SpeedBelowCondition - Checks if a speedforce property is < some amount
     */
    public static class SpeedBelowCondition extends Condition {
        private final String speedforceId;
        /**
         * Exclusive upper bound; with the default amount 1 only values of 0 or less pass.
         */
        private final int amount;

        public SpeedBelowCondition(String speedforceId, int amount) {
            this.speedforceId = speedforceId;
            this.amount = amount;
        }

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            if (!(entity instanceof Player)) {
                return false;
            }

            int playerSpeed = getSpeedProperty(entity, this.speedforceId);
            // With amount 3, a value of 2 passes and 3 fails.
            return playerSpeed < this.amount;
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.SPEED_BELOW.get();
        }

        public static class Serializer extends ConditionSerializer {
            public static final PalladiumProperty<String> SPEEDFORCE_ID = new StringProperty("speedforce_id")
                    .configurable("ID used for speed control");
            public static final PalladiumProperty<Integer> AMOUNT = new IntegerProperty("amount")
                    .configurable("Amount control needs to be under");

            public Serializer() {
                // Same defaults as SpeedAboveCondition, so a bare entry of each type covers
                // complementary cases.
                this.withProperty(SPEEDFORCE_ID, "arrzenhanced.speed");
                this.withProperty(AMOUNT, 1);
            }

            @Override
            public Condition make(JsonObject json) {
                return new SpeedBelowCondition(
                        this.getProperty(json, SPEEDFORCE_ID),
                        this.getProperty(json, AMOUNT));
            }

            @Override
            public String getDocumentationDescription() {
                return "Checks if the player's speed is below a certain amount.";
            }
        }
    }

    /**
     * SpeedIsCondition - Checks if the player's speed is exactly some amount
     */
    public static class SpeedIsCondition extends Condition {
        private final String speedforceId;
        private final int amount;

        public SpeedIsCondition(String speedforceId, int amount) {
            this.speedforceId = speedforceId;
            this.amount = amount;
        }

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            if (!(entity instanceof Player)) {
                return false;
            }

            int playerSpeed = getSpeedProperty(entity, this.speedforceId);
            // Exact match only: with amount 3, both 2 and 4 fail.
            return playerSpeed == this.amount;
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.SPEED_IS.get();
        }

        public static class Serializer extends ConditionSerializer {
            public static final PalladiumProperty<String> SPEEDFORCE_ID = new StringProperty("speedforce_id")
                    .configurable("ID used for speed control");
            public static final PalladiumProperty<Integer> AMOUNT = new IntegerProperty("amount")
                    .configurable("Exact speed level to match");

            public Serializer() {
                this.withProperty(SPEEDFORCE_ID, "arrzenhanced.speed");
                this.withProperty(AMOUNT, 1);
            }

            @Override
            public Condition make(JsonObject json) {
                return new SpeedIsCondition(
                        this.getProperty(json, SPEEDFORCE_ID),
                        this.getProperty(json, AMOUNT));
            }

            @Override
            public String getDocumentationDescription() {
                return "Checks if the player's speed is exactly a certain amount.";
            }
        }
    }

    /**
     * SpeedColorIsCondition - Checks if the player's speedColor is some number
     */
    public static class SpeedColorIsCondition extends Condition {
        private final String colorId;
        /**
         * Compared with == against the color index chosen by colorId; e.g. number 2 passes only
         * while that index is 2.
         */
        private final int number;

        public SpeedColorIsCondition(String colorId, int number) {
            this.colorId = colorId;
            this.number = number;
        }

        @Override
        public boolean active(DataContext context) {
            LivingEntity entity = context.getLivingEntity();
            if (!(entity instanceof Player)) {
                return false;
            }

            // getColorProperty returns either the current or the old color index, depending on
            // colorId.
            int playerColor = getColorProperty(entity, this.colorId);
            return playerColor == this.number;
        }

        @Override
        public ConditionSerializer getSerializer() {
            return EnhancedConditions.SPEED_COLOR_IS.get();
        }

        public static class Serializer extends ConditionSerializer {
            public static final PalladiumProperty<String> COLOR_ID = new StringProperty("color_id")
                    .configurable("ID used for speed color");
            public static final PalladiumProperty<Integer> NUMBER = new IntegerProperty("number")
                    .configurable("Color number to test for");

            public Serializer() {
                // Defaults to the current color key and number 1.
                this.withProperty(COLOR_ID, "arrzenhanced.speedColor");
                this.withProperty(NUMBER, 1);
            }

            @Override
            public Condition make(JsonObject json) {
                return new SpeedColorIsCondition(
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
     * Maps a configured key to one SpeedforceHelper getter. The default branch makes an unknown or
     * misspelled key act like arrzenhanced.speed instead of failing. propertyId must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private static int getSpeedProperty(LivingEntity entity, String propertyId) {
        return switch (propertyId) {
            case "arrzenhanced.speed" -> SpeedforceHelper.getCurrentSpeed(entity);
            case "arrzenhanced.maxSpeed" -> SpeedforceHelper.getMaxSpeed(entity);
            case "arrzenhanced.tachyonBoost" -> SpeedforceHelper.getTachyonBoost(entity);
            case "arrzenhanced.velocityBoost" -> SpeedforceHelper.getVelocityBoost(entity);
            default -> SpeedforceHelper.getCurrentSpeed(entity);
        };
    }

    /**
     * Same pattern as getSpeedProperty: arrzenhanced.oldSpeedColor reads the old color, and every
     * other non-null key falls back to the current color index.
     */
    private static int getColorProperty(LivingEntity entity, String propertyId) {
        return switch (propertyId) {
            case "arrzenhanced.speedColor" -> SpeedforceHelper.getSpeedColorIndex(entity);
            case "arrzenhanced.oldSpeedColor" -> SpeedforceHelper.getOldSpeedColor(entity);
            default -> SpeedforceHelper.getSpeedColorIndex(entity);
        };
    }

}
