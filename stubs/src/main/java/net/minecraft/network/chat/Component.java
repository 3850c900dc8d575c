// Stand-in for Minecraft 1.20.1: chat text (literal or translatable, with siblings); getString gives the plain text.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    /** Plain text: literal text, or the translation (see MutableComponent.TRANSLATIONS) else the key; then siblings. */
    String getString();

    /** getSiblings. */
    List<Component> m_7360_();

    /** getStyle. */
    Style m_7383_();

    /** copy. */
    MutableComponent m_6881_();

    /** plainCopy (no siblings). */
    MutableComponent m_6879_();

    /** literal. */
    static MutableComponent m_237113_(String text) {
        return MutableComponent.literal(text);
    }

    /** translatable. */
    static MutableComponent m_237115_(String key) {
        return MutableComponent.translatable(key, new Object[0]);
    }

    /** translatable with arguments. */
    static MutableComponent m_237110_(String key, Object... args) {
        return MutableComponent.translatable(key, args);
    }

    /** empty. */
    static MutableComponent m_237119_() {
        return MutableComponent.literal("");
    }

    /** nullToEmpty. */
    static Component m_130674_(String text) {
        return text != null ? m_237113_(text) : m_237119_();
    }
}
