// Stand-in for Minecraft 1.20.1: a container screen (menu, image size, centred position, background then labels).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    /** menu, playerInventoryTitle. */
    protected final T f_97732_;
    protected final Component f_169604_;
    /** imageWidth, imageHeight, titleLabelX/Y, inventoryLabelX/Y, leftPos, topPos. */
    protected int f_97726_ = 176, f_97727_ = 166;
    protected int f_97728_, f_97729_, f_97730_, f_97731_;
    protected int f_97735_, f_97736_;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    @Override
    public T m_6262_() { return f_97732_; }

    /** renderBg. */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** renderLabels: title and inventory title; coordinates are relative to the panel (the pose is moved there). */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 0x404040, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    /** renderTooltip: nothing hovered is tracked, so nothing is drawn. */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
    }

    /** render: background, widgets, then labels. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85837_(this.f_97735_, this.f_97736_, 0.0);
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    @Override
    public boolean m_7043_() { return false; }
}
