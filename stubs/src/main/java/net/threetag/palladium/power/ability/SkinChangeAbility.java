// Stand-in for Palladium: the skin_change ability type (texture per model type, priority); it only carries configuration.
package net.threetag.palladium.power.ability;

import net.minecraft.resources.ResourceLocation;
import net.threetag.palladium.util.SkinTypedValue;
import net.threetag.palladium.util.property.IntegerProperty;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.SkinTypedResourceLocationProperty;

public class SkinChangeAbility extends Ability {
    public static final PalladiumProperty<SkinTypedValue<ResourceLocation>> TEXTURE =
            new SkinTypedResourceLocationProperty("texture").configurable("Skin texture (normal/slim)");
    public static final PalladiumProperty<Integer> PRIORITY = new IntegerProperty("priority").configurable("Lower priority wins");

    public SkinChangeAbility() {
        this.withProperty(TEXTURE, new SkinTypedValue<>(new ResourceLocation("textures/entity/player/wide/steve.png"),
                new ResourceLocation("textures/entity/player/slim/alex.png")));
        this.withProperty(PRIORITY, 0);
    }
}
