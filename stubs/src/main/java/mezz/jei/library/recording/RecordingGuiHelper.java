// Stand-in for JEI 15: the GUI helper handed to plugins; drawables are plain descriptions.
package mezz.jei.library.recording;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import net.minecraft.resources.ResourceLocation;

public class RecordingGuiHelper implements IGuiHelper {
    @Override
    public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new RecordingDrawable(texture, u, v, width, height, null);
    }

    @Override
    public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        // The type argument is ignored here, while JEI uses it to choose the ingredient's
        // renderer.
        return new RecordingDrawable(null, 0, 0, 16, 16, ingredient);
    }
}
