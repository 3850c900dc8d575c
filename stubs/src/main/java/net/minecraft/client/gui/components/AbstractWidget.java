// Stand-in for Minecraft 1.20.1: a widget with bounds, message, tooltip, active/visible/focused flags.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    /** width, height. */
    protected int f_93618_;
    protected int f_93619_;
    /** active, visible. */
    public boolean f_93623_ = true;
    public boolean f_93624_ = true;
    /** isHovered. */
    protected boolean f_93622_;
    private int x;
    private int y;
    private Component message;
    private Tooltip tooltip;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    /** getX. */
    public int m_252754_() { return x; }

    /** getY. */
    public int m_252907_() { return y; }

    /** setX. */
    public void m_252865_(int x) { this.x = x; }

    /** setY. */
    public void m_253211_(int y) { this.y = y; }

    /** getWidth. */
    public int m_5711_() { return f_93618_; }

    /** getHeight. */
    public int m_93694_() { return f_93619_; }

    /** setWidth. */
    public void m_93674_(int width) { this.f_93618_ = width; }

    /** setMessage. */
    public void m_93666_(Component message) { this.message = message; }

    /** getMessage. */
    public Component m_6035_() { return message; }

    /** setTooltip. */
    public void m_257544_(Tooltip tooltip) { this.tooltip = tooltip; }

    /** The tooltip set on this widget, or null. */
    public Tooltip getTooltip() { return tooltip; }

    @Override
    public void m_93692_(boolean focused) { this.focused = focused; }

    @Override
    public boolean m_93696_() { return focused; }

    /** Centre of the widget, handy for clicking it. */
    public double centerX() { return x + f_93618_ / 2.0; }

    public double centerY() { return y + f_93619_ / 2.0; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (!f_93624_) return;
        f_93622_ = m_5953_(mouseX, mouseY);
        m_87963_(graphics, mouseX, mouseY, partialTick);
    }

    /** renderWidget. */
    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return f_93623_ && f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + f_93618_ && mouseY < y + f_93619_;
    }

    /** clicked: active, visible and inside the bounds. */
    protected boolean m_93680_(double mouseX, double mouseY) {
        return m_5953_(mouseX, mouseY);
    }

    /** onClick. */
    public void m_5716_(double mouseX, double mouseY) {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (f_93623_ && f_93624_ && button == 0 && m_93680_(mouseX, mouseY)) {
            m_5716_(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + (message == null ? "" : message.getString()) + " @" + x + "," + y + " "
                + f_93618_ + "x" + f_93619_ + "]";
    }
}
