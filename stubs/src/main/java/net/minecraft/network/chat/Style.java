// Stand-in for Minecraft 1.20.1: text style (colour and flags only, as plain values).
package net.minecraft.network.chat;

public final class Style {
    public static final Style f_131099_ = new Style(null, false, false);

    private final Integer color;
    private final boolean bold;
    private final boolean italic;

    private Style(Integer color, boolean bold, boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public Integer getColorValue() { return color; }
    public boolean m_131154_() { return bold; }
    public boolean m_131161_() { return italic; }

    /** withColor(rgb). */
    public Style m_178520_(int rgb) { return new Style(rgb, bold, italic); }
    /** withBold. */
    public Style m_131136_(Boolean b) { return new Style(color, b != null && b, italic); }
    /** withItalic. */
    public Style m_131155_(Boolean b) { return new Style(color, bold, b != null && b); }

    @Override
    public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}"; }
}
