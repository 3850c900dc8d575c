// Stand-in for Minecraft 1.20.1: a block type with its single default state.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each block has a single default state with no properties, unlike Minecraft, where every
 * combination of property values is a separate state.
 */
public class Block extends BlockBehaviour implements net.minecraft.world.level.ItemLike {
    private final BlockState defaultState;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this);
    }

    public final BlockState m_49966_() {
        return defaultState;
    }

    /** The BlockItem registered for this block, else air. */
    @Override
    public Item m_5456_() {
        if (item == null) {
            for (Item candidate : ForgeRegistries.ITEMS.getValues()) {
                if (candidate instanceof BlockItem blockItem && blockItem.m_40614_() == this) {
                    item = candidate;
                    break;
                }
            }
        }
        return item == null ? Items.f_41852_ : item;
    }

    public String m_7705_() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    @Override
    public String toString() {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
