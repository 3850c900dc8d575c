// Stand-in for Minecraft 1.20.1: the one Component implementation (literal text or translation key).
package net.minecraft.network.chat;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class MutableComponent implements Component {
    public static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>(); // Loaded translations (the host may fill it from lang files)

    private final String text;
    private final String key;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public String getKey() { return key; } // The translation key, or null for literal text

    @Override
    public String getString() { return key == null ? text : TRANSLATIONS.getOrDefault(key, key); }

    @Override
    public boolean equals(Object o) { return o instanceof MutableComponent m && Objects.equals(text, m.text) && Objects.equals(key, m.key); }

    @Override
    public int hashCode() { return Objects.hash(text, key); }

    @Override
    public String toString() { return getString(); }
}
