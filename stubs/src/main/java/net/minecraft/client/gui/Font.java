// Stand-in for Minecraft 1.20.1: text measuring without glyphs (every character counts 6 pixels, lines are 9 high).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /** lineHeight. */
    public final int f_92710_ = 9;
    /** Width every character counts (a stand-in measure, no glyph data is loaded). */
    public static final int CHAR_WIDTH = 6;

    /** width(String). */
    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** width(Component). */
    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
