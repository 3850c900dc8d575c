// Stand-in for Minecraft 1.20.1: one-line text field (value, cursor, max length, filter, typing keys).
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private int textColor = 0xE0E0E0;
    private Predicate<String> filter = Objects::nonNull;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue: ignored when the filter refuses it; cut to the max length. */
    public void m_94144_(String text) {
        // Vanilla also sets the selection and notifies a responder here; this stub has neither.
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursorPos = value.length();
    }

    /** getValue. */
    public String m_94155_() { return value; }

    /** setFilter. */
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }

    /** setMaxLength. */
    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) value = value.substring(0, maxLength);
        cursorPos = Math.min(cursorPos, value.length());
    }

    public int maxLength() { return maxLength; }

    /** setTextColor. */
    public void m_94202_(int color) { this.textColor = color; }

    public int textColor() { return textColor; }

    /** moveCursorTo. */
    public void m_94196_(int pos) { cursorPos = Math.max(0, Math.min(value.length(), pos)); }

    /** insertText at the cursor (cut to the max length); refused when the filter rejects the result. */
    public void m_94164_(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (allowed(c)) sb.append(c);
        String insert = sb.length() > maxLength - value.length() ? sb.substring(0, Math.max(0, maxLength - value.length())) : sb.toString();
        set(value.substring(0, cursorPos) + insert + value.substring(cursorPos), cursorPos + insert.length());
    }

    /** deleteChars: negative before the cursor, positive after it. */
    public void m_94176_(int count) {
        int from = count < 0 ? Math.max(0, cursorPos + count) : cursorPos;
        int to = count < 0 ? cursorPos : Math.min(value.length(), cursorPos + count);
        if (from < to) set(value.substring(0, from) + value.substring(to), from);
    }

    private void set(String next, int cursor) {
        if (!filter.test(next)) return;
        value = next;
        cursorPos = cursor;
    }

    private static boolean allowed(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!f_93624_ || !m_93696_() || !allowed(c)) return false;
        m_94164_(Character.toString(c));
        return true;
    }

    /** keyPressed while focused: backspace, delete, right, left, home, end. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!f_93624_ || !m_93696_()) return false;
        // Vanilla also handles Shift selection, Ctrl word jumps and Ctrl+A/C/V/X; here only
        // single-step deletes and cursor moves work.
        switch (keyCode) {
            case 259 -> m_94176_(-1);
            case 261 -> m_94176_(1);
            case 262 -> m_94196_(cursorPos + 1);
            case 263 -> m_94196_(cursorPos - 1);
            case 268 -> m_94196_(0);
            case 269 -> m_94196_(value.length());
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // Vanilla puts the cursor at the clicked character; this stub always moves it to the end
        // of the text.
        cursorPos = value.length();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_(), y = m_252907_();
        graphics.m_280509_(x - 1, y - 1, x + f_93618_ + 1, y + f_93619_ + 1, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.m_280509_(x, y, x + f_93618_, y + f_93619_, 0xFF000000);
        // The whole value is drawn with no cursor, selection or scrolling, unlike vanilla.
        graphics.m_280056_(font, value, x + 4, y + (f_93619_ - 8) / 2, textColor, true);
    }
}
