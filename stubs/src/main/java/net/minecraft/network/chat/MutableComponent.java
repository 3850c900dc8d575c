// Stand-in for Minecraft 1.20.1: the one Component implementation (literal text or translation key + args, siblings, style).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MutableComponent implements Component {
    /** Loaded translations (the host may fill it from lang files); translatable text falls back to its key. */
    public static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();

    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    private MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text == null ? "" : text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object[] args) {
        return new MutableComponent(null, key, args == null ? new Object[0] : args);
    }

    /** The translation key, or null for literal text. */
    public String getKey() { return key; }

    /** The translation arguments. */
    public Object[] getArgs() { return args; }

    /** True when this is literal text. */
    public boolean isLiteral() { return key == null; }

    private String ownText() {
        if (key == null) return text;
        String pattern = TRANSLATIONS.getOrDefault(key, key);
        if (args.length == 0) return pattern;
        StringBuilder sb = new StringBuilder();
        int argIndex = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '%' && i + 1 < pattern.length()) {
                char n = pattern.charAt(i + 1);
                if (n == 's') {
                    sb.append(argText(argIndex++));
                    i++;
                    continue;
                }
                if (Character.isDigit(n) && i + 3 < pattern.length() && pattern.charAt(i + 2) == '$' && pattern.charAt(i + 3) == 's') {
                    sb.append(argText(n - '1'));
                    i += 3;
                    continue;
                }
                if (n == '%') {
                    sb.append('%');
                    i++;
                    continue;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private String argText(int i) {
        if (i < 0 || i >= args.length) return "";
        Object a = args[i];
        return a instanceof Component c ? c.getString() : String.valueOf(a);
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownText());
        for (Component s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public List<Component> m_7360_() { return siblings; }

    @Override
    public Style m_7383_() { return style; }

    /** setStyle. */
    public MutableComponent m_6270_(Style style) {
        this.style = style == null ? Style.f_131099_ : style;
        return this;
    }

    /** append(Component). */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** append(String). */
    public MutableComponent m_130946_(String literal) {
        return m_7220_(Component.m_237113_(literal));
    }

    /** withStyle(UnaryOperator). */
    public MutableComponent m_130938_(java.util.function.UnaryOperator<Style> op) {
        return m_6270_(op.apply(style));
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = m_6879_();
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }

    @Override
    public MutableComponent m_6879_() {
        return key == null ? literal(text) : translatable(key, args.clone());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MutableComponent m)) return false;
        return java.util.Objects.equals(text, m.text) && java.util.Objects.equals(key, m.key)
                && java.util.Arrays.equals(args, m.args) && siblings.equals(m.siblings);
    }

    @Override
    public int hashCode() { return getString().hashCode(); }

    @Override
    public String toString() { return getString(); }
}
