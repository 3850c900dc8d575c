// Stand-in for JEI 15: a drawable that is a plain description (texture region or ingredient); draw is recorded.
package mezz.jei.library.recording;

import mezz.jei.api.gui.drawable.IDrawable;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class RecordingDrawable implements IDrawable {
    /** Texture and region, or null for an ingredient/blank drawable. */
    public final ResourceLocation texture;
    public final int u;
    public final int v;
    public final int width;
    public final int height;
    /** The ingredient shown, or null. */
    public final Object ingredient;

    public RecordingDrawable(ResourceLocation texture, int u, int v, int width, int height, Object ingredient) {
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
        this.ingredient = ingredient;
    }

    @Override
    public int getWidth() { return width; }

    @Override
    public int getHeight() { return height; }

    @Override
    public void draw(GuiGraphics graphics, int xOffset, int yOffset) {
        if (texture != null) {
            graphics.m_280218_(texture, xOffset, yOffset, u, v, width, height);
        } else if (ingredient instanceof ItemStack stack) {
            graphics.m_280480_(stack, xOffset, yOffset);
        }
    }

    @Override
    public String toString() {
        return texture != null ? "Drawable[" + texture + " " + u + "," + v + " " + width + "x" + height + "]"
                : "Drawable[" + ingredient + " " + width + "x" + height + "]";
    }
}
