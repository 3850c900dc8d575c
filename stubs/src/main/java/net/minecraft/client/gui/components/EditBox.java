// Stand-in for Minecraft 1.20.1: a one-line text field (value, cursor, max length, filter, responder, typing keys).
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursorPos;
    private boolean editable = true;
    private boolean bordered = true;
    private int textColor = 0xE0E0E0;
    private Predicate<String> filter = Objects::nonNull;
    private Consumer<String> responder;
    private String hint;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this(font, x, y, width, height, null, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        if (previous != null) m_94144_(previous.m_94155_());
    }

    /** setResponder. */
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    /** setValue: ignored when the filter refuses it; cut to the max length. */
    public void m_94144_(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursorPos = value.length();
        changed();
    }

    /** getValue. */
    public String m_94155_() { return value; }

    /** setFilter. */
    public void m_94153_(Predicate<String> filter) { this.filter = filter; }

    /** setMaxLength: cuts the current value if longer. */
    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) {
            value = value.substring(0, maxLength);
            cursorPos = Math.min(cursorPos, value.length());
            changed();
        }
    }

    /** The max length (getMaxLength is private in the game). */
    public int maxLength() { return maxLength; }

    /** setTextColor. */
    public void m_94202_(int color) { this.textColor = color; }

    /** The text colour set. */
    public int textColor() { return textColor; }

    /** setEditable. */
    public void m_94186_(boolean editable) { this.editable = editable; }

    /** setBordered. */
    public void m_94182_(boolean bordered) { this.bordered = bordered; }

    /** setHint. */
    public void m_257771_(Component hint) { this.hint = hint.getString(); }

    /** getCursorPosition. */
    public int m_94207_() { return cursorPos; }

    /** setCursorPosition / moveCursorTo. */
    public void m_94196_(int pos) { cursorPos = Math.max(0, Math.min(value.length(), pos)); }

    /** moveCursorToEnd. */
    public void m_94209_() { cursorPos = value.length(); }

    /** moveCursorToStart. */
    public void m_94198_() { cursorPos = 0; }

    /** insertText at the cursor: refused as a whole when the filter rejects the result; cut to the max length. */
    public void m_94164_(String text) {
        int room = maxLength - value.length();
        String insert = filterChars(text);
        if (insert.length() > room) insert = insert.substring(0, Math.max(0, room));
        String next = value.substring(0, cursorPos) + insert + value.substring(cursorPos);
        if (!filter.test(next)) return;
        value = next;
        cursorPos += insert.length();
        changed();
    }

    /** deleteChars: negative deletes before the cursor, positive after it. */
    public void m_94176_(int count) {
        if (value.isEmpty() || count == 0) return;
        int from = count < 0 ? Math.max(0, cursorPos + count) : cursorPos;
        int to = count < 0 ? cursorPos : Math.min(value.length(), cursorPos + count);
        if (from == to) return;
        String next = value.substring(0, from) + value.substring(to);
        if (!filter.test(next)) return;
        value = next;
        cursorPos = from;
        changed();
    }

    private static String filterChars(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (allowed(c)) sb.append(c);
        return sb.toString();
    }

    private static boolean allowed(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    private boolean canConsumeInput() {
        return f_93624_ && m_93696_() && editable;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        if (!canConsumeInput()) return false;
        if (allowed(c)) {
            m_94164_(Character.toString(c));
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        switch (keyCode) {
            case 259 -> m_94176_(-1);       // backspace
            case 261 -> m_94176_(1);        // delete
            case 262 -> m_94196_(cursorPos + 1); // right
            case 263 -> m_94196_(cursorPos - 1); // left
            case 268 -> m_94198_();         // home
            case 269 -> m_94209_();         // end
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_94209_();
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (bordered) {
            graphics.m_280509_(m_252754_() - 1, m_252907_() - 1, m_252754_() + f_93618_ + 1, m_252907_() + f_93619_ + 1,
                    m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
            graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + f_93618_, m_252907_() + f_93619_, 0xFF000000);
        }
        int textX = bordered ? m_252754_() + 4 : m_252754_();
        int textY = bordered ? m_252907_() + (f_93619_ - 8) / 2 : m_252907_();
        if (value.isEmpty() && hint != null) {
            graphics.m_280056_(font, hint, textX, textY, 0x707070, true);
        } else {
            graphics.m_280056_(font, value, textX, textY, editable ? textColor : 0x707070, true);
        }
    }
}
