/*
 * Lists the breach colours, each with a numeric index, an id name, a display label and a packed
 * 0xRRGGBB value. Helpers unpack the channels as 0–255 integers or 0–1 floats. Lookup by index or
 * id name falls back to LIGHT_BLUE when nothing matches.
 */
package net.lansara.arrzenhanced.ability;

public enum WarpwaveColorEnum {
    LIGHT_BLUE(0, "light_blue_breach", "Light Blue", 0x6DA2E0),
    RED(1, "red_breach", "Red", 0xEE0002),
    GOLD(2, "orange_breach", "Orange", 0xFFAC00),
    SPEEDFORCE(3, "speedforce_breach", "Speedforce", 0x1F2F96),
    LIME_GREEN(4, "green_breach", "Green", 0x72F527),
    YELLOW(5, "yellow_breach", "Yellow", 0xF4DD32),
    /**
     * Its packed value is the same as GOLD's, so colours cannot be told apart by hexColor alone.
     */
    MAGIC_PORTAL(6, "magic_portal", "Magic Portal", 0xFFAC00);

    private final int index;
    private final String name;
    private final String displayName;
    private final int hexColor;

    WarpwaveColorEnum(int index, String name, String displayName, int hexColor) {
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
     * For RED, 0xEE0002 gives red 238, green 0 and blue 2.
     */
    public int getRed() {
        return (hexColor >> 16) & 0xFF;
    }

    public int getGreen() {
        return (hexColor >> 8) & 0xFF;
    }

    public int getBlue() {
        return hexColor & 0xFF;
    }

    /**
     * SPEEDFORCE, 0x1F2F96, gives about 0.122, 0.184 and 0.588.
     */
    public float[] getColorAsFloats() {
        return new float[]{
            getRed() / 255.0f,
            getGreen() / 255.0f,
            getBlue() / 255.0f
        };
    }

    /**
     * Any index not listed, such as -1 or 7, returns LIGHT_BLUE rather than null.
     */
    public static WarpwaveColorEnum fromIndex(int index) {
        for (WarpwaveColorEnum color : values()) {
            if (color.index == index) {
                return color;
            }
        }
        return LIGHT_BLUE; // default
    }

    /**
     * The match is against the id name, such as "red_breach", not the display label. A null or
     * unknown name returns LIGHT_BLUE.
     */
    public static WarpwaveColorEnum fromName(String name) {
        for (WarpwaveColorEnum color : values()) {
            if (color.name.equals(name)) {
                return color;
            }
        }
        return LIGHT_BLUE; // default
    }

    public boolean isSpeedforce() {
        return this == SPEEDFORCE;
    }
}
