// Stand-in for Minecraft 1.20.1: axe (a digger over minecraft:mineable/axe).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;

/**
 * Unlike Minecraft's axe, this one strips no logs.
 */
public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float damage, float speed, Properties properties) {
        super(damage, speed, tier, BlockTags.create(new ResourceLocation("minecraft", "mineable/axe")), properties);
    }
}
