// Stand-in for Minecraft 1.20.1: pickaxe (a digger over minecraft:mineable/pickaxe).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(Tier tier, int damage, float speed, Properties properties) {
        super((float) damage, speed, tier, BlockTags.create(new ResourceLocation("minecraft", "mineable/pickaxe")), properties);
    }
}
