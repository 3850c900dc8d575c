// Stand-in for Forge 47: a spawn egg whose entity type is given by a supplier (resolved when asked), with its two colours.
package net.minecraftforge.common;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ForgeSpawnEggItem extends Item {
    private static final List<ForgeSpawnEggItem> MOD_EGGS = new ArrayList<>();

    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties props) {
        super(props);
        this.typeSupplier = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
        MOD_EGGS.add(this);
    }

    /** The entity type this egg spawns. */
    public EntityType<?> getDefaultType() {
        return typeSupplier.get();
    }

    /** getColor(tintIndex): 0 = background, 1 = highlight. */
    public int m_43211_(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }

    public static List<ForgeSpawnEggItem> getModEggs() {
        return List.copyOf(MOD_EGGS);
    }
}
