/*
 * Lists the selectable lightning colors, each with a numeric index, a lightning name, a display
 * name and a 0xRRGGBB color value. Callers store the index, as SpeedBurstAbility does for its
 * default, and fromIndex turns it back into a constant.
 */
package net.lansara.arrzenhanced.ability;

public enum SpeedColorEnum {
    /**
     * Indices run 0 to 14 in declaration order, and those are the stored values, so renumbering
     * changes what saved values mean.
     */
    YELLOW(0, "yellow_lightning", "Yellow", 0xFFC600),
    ORANGE(1, "orange_lightning", "Orange", 0xFF490C),
    WHITE(2, "white_lightning", "White", 0xBAE8FF),
    VELOCITY_BLUE(3, "blue_lightning", "Velocity Blue", 0x0059FF),
    TACHYON(4, "tachyon_lightning", "Tachyon", 0xE0FFFF),
    RED(5, "red_lightning", "Red", 0xF00D0D),
    GREEN(6, "green_lightning", "Green", 0x20FF1C),
    PURPLE(7, "purple_lightning", "Purple", 0x8A00F4),
    PINK(8, "pink_lightning", "Pink", 0xFF00DC),
    FLASHTHETITAN(9, "flash_lightning", "StormRunner", 0x0926C6),
    /**
     * Several constants reuse another's hex color (LUNA and GREEN, HERTZ and RED, ARRZEE and
     * YELLOW, QUACKERS and VELOCITY_BLUE), so only the index identifies a constant uniquely.
     */
    LUNA(10,"willow_lightning", "Willow", 0x20FF1C),
    HERTZ(11,"ember_lightning", "Ember", 0xF00D0D),
    ARRZEE(12,"copperfox_lightning", "Copperfox", 0xFFC600),
    QUACKERS(13,"pebble_lightning", "Pebble", 0x0059FF),
    SPEEDFORCE_BLUE(14,"light_blue_lightning", "Speedforce Blue", 0x3abffa);


    private final int index;
    /**
     * Separate from Enum.name(): getName returns this value, such as "yellow_lightning", while
     * name() still returns "YELLOW".
     */
    private final String name;
    private final String displayName;
    private final int hexColor;

    SpeedColorEnum(int index, String name, String displayName, int hexColor) {
        this.index = index;
        this.name = name;
        this.displayName = displayName;
        this.hexColor = hexColor;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getHexColor() {
        return hexColor;
    }

    /**
     * Linear scan over values(); any unmatched index, including negatives, yields YELLOW rather
     * than null.
     */
    public static SpeedColorEnum fromIndex(int index) {
        for (SpeedColorEnum color : values()) {
            if (color.index == index) {
                return color;
            }
        }
        return YELLOW;
    }
}
