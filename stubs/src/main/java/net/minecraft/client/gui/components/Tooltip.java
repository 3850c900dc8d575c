// Stand-in for Minecraft 1.20.1: a widget tooltip, just its text.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    private final Component message;
    private final Component narration;

    private Tooltip(Component message, Component narration) {
        this.message = message;
        this.narration = narration;
    }

    /** create(message). */
    public static Tooltip m_257550_(Component message) {
        return new Tooltip(message, message);
    }

    /** create(message, narration). */
    public static Tooltip m_257563_(Component message, Component narration) {
        return new Tooltip(message, narration);
    }

    public Component getMessage() { return message; }

    public Component getNarration() { return narration; }

    @Override
    public String toString() { return "Tooltip[" + message.getString() + "]"; }
}
