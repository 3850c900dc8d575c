// Stand-in for Palladium: an icon showing an item.
package net.threetag.palladium.util.icon;

import net.minecraft.world.item.Item;

public class ItemIcon implements IIcon {
    public final Item item;

    public ItemIcon(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return this.item;
    }
}
