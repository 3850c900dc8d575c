// Stand-in for Minecraft 1.20.1: chat text, literal or translatable; getString gives the plain text.
package net.minecraft.network.chat;

public interface Component {
    /** Literal text, or the loaded translation (MutableComponent.TRANSLATIONS) else the key. */
    String getString();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text == null ? "" : text, null); } // literal
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); } // translatable
    static MutableComponent m_237119_() { return m_237113_(""); } // empty
}
