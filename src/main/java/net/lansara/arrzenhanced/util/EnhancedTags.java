/*
 * Declares tag keys so blocks and items can be tested by tag membership instead of by id. Block
 * tags live in the arrzenhanced namespace and are built through the private tag helper, while item
 * tags point at shared forge tags such as forge:ingots/titanium.
 */
package net.lansara.arrzenhanced.util;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class EnhancedTags {

    public static class Blocks {

        public static final TagKey<Block> NEEDS_TITANIUM_TOOL = tag("needs_titanium_tool");
        public static final TagKey<Block> NEEDS_ESSENTIUM_TOOL = tag("needs_essentium_tool");
        public static final TagKey<Block> NEEDS_NATURE_TOOL = tag("needs_nature_tool");

        /**
         * Prefixes every block tag with the arrzenhanced namespace, so "needs_titanium_tool"
         * becomes arrzenhanced:needs_titanium_tool.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("arrzenhanced", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> ESSENTIUM_INGOTS = ItemTags.create(new ResourceLocation("forge", "ingots/essentium"));
        public static final TagKey<Item> WOOD = ItemTags.create(new ResourceLocation("forge", "wood"));
        public static final TagKey<Item> TITANIUM_GOLD_INGOTS = ItemTags.create(new ResourceLocation("forge", "ingots/titanium_gold"));
        public static final TagKey<Item> TITANIUM_INGOTS = ItemTags.create(new ResourceLocation("forge", "ingots/titanium"));
    }
}
