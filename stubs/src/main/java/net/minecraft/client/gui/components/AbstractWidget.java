// Stand-in for Minecraft 1.20.1: a widget with bounds, message, tooltip, active/visible/focused flags.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    /** width, height. */
    protected int f_93618_, f_93619_;
    /** active, visible. */
    public boolean f_93623_ = true, f_93624_ = true;
    private final int x, y;
    private Component message;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getX, getY, getWidth, getHeight. */
    public int m_252754_() { return x; }

    public int m_252907_() { return y; }

    public Component m_6035_() { return message; }

    /** setTooltip. */
    public void m_257544_(Tooltip tooltip) { }

    @Override
    public void m_93692_(boolean focused) { this.focused = focused; }

    @Override
    public boolean m_93696_() { return focused; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Unlike vanilla, hover state and the tooltip are not updated while rendering.
        if (f_93624_) m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    /** renderWidget. */
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    @Override
    public boolean m_5953_(double mx, double my) {
        return f_93623_ && f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_;
    }

    /** onClick. */
    public void m_5716_(double mouseX, double mouseY) {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Unlike vanilla, no click sound plays before onClick.
        if (button != 0 || !m_5953_(mouseX, mouseY)) return false;
        m_5716_(mouseX, mouseY);
        return true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + message.getString() + " @" + x + "," + y + " " + f_93618_ + "x" + f_93619_ + "]";
    }
}
