// Stand-in for Minecraft 1.20.1: text measure without glyphs (each character counts 6 pixels).
package net.minecraft.client.gui;

public class Font {

    /** width. */
    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * 6;
    }
}
