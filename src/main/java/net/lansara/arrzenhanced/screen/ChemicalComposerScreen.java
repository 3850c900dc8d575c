package net.lansara.arrzenhanced.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Screen of the chemical composer: the GUI texture and a progress bar that fills the 8x28 box at
 * (76, 26), the same box JEI uses as its click area.
 */
@OnlyIn(Dist.CLIENT)
public class ChemicalComposerScreen extends AbstractContainerScreen<ChemicalComposerMenu> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("arrzenhanced", "textures/gui/chemical_composer_gui.png");

    public ChemicalComposerScreen(ChemicalComposerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;

        graphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
        renderProgressArrow(graphics, x, y);
    }

    /**
     * The bar sprite sits at (176, 0) in the texture and is drawn from the top, as tall as the
     * menu's scaled progress.
     */
    private void renderProgressArrow(GuiGraphics graphics, int x, int y) {
        int progress = this.f_97732_.getScaledProgress();
        if (progress > 0) {
            graphics.m_280218_(TEXTURE, x + 76, y + 26, 176, 0, 8, progress);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
