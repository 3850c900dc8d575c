// Stand-in for Minecraft 1.20.1: the vanilla items the mod, the stand-ins and tests use, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item f_41852_ = register("air", new AirItem(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42412_ = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item f_42418_ = register("netherite_ingot", new Item(new Item.Properties().m_41486_()));
    public static final Item f_42393_ = register("netherite_sword", new SwordItem(Tiers.NETHERITE, 3, -2.4F, new Item.Properties().m_41486_()));
    /**
     * Only the rarity is set here; vanilla also gives the golden apple food properties, so it
     * cannot be eaten in this stub.
     */
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * Vanilla's bucket and glass bottle are a BucketItem and a BottleItem that pick up fluid; in
     * this stub both are plain items.
     */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42593_ = register("blaze_powder", new Item(new Item.Properties()));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /**
     * The lamp, detector, light and wools are plain items here, bound to no block, unlike
     * vanilla's block items, so they place nothing.
     */
    public static final Item f_42105_ = register("redstone_lamp", new Item(new Item.Properties()));
    public static final Item f_42152_ = register("daylight_detector", new Item(new Item.Properties()));
    public static final Item f_151033_ = register("light", new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final Item f_41870_ = register("white_wool", new Item(new Item.Properties()));
    public static final Item f_41871_ = register("orange_wool", new Item(new Item.Properties()));
    public static final Item f_41872_ = register("magenta_wool", new Item(new Item.Properties()));
    public static final Item f_41873_ = register("light_blue_wool", new Item(new Item.Properties()));
    public static final Item f_41874_ = register("yellow_wool", new Item(new Item.Properties()));
    public static final Item f_41875_ = register("lime_wool", new Item(new Item.Properties()));
    public static final Item f_41876_ = register("pink_wool", new Item(new Item.Properties()));
    public static final Item f_41877_ = register("gray_wool", new Item(new Item.Properties()));
    public static final Item f_41878_ = register("light_gray_wool", new Item(new Item.Properties()));
    public static final Item f_41932_ = register("cyan_wool", new Item(new Item.Properties()));
    public static final Item f_41933_ = register("purple_wool", new Item(new Item.Properties()));
    public static final Item f_41934_ = register("blue_wool", new Item(new Item.Properties()));
    public static final Item f_41935_ = register("brown_wool", new Item(new Item.Properties()));
    public static final Item f_41937_ = register("red_wool", new Item(new Item.Properties()));
    public static final Item f_41938_ = register("black_wool", new Item(new Item.Properties()));

    private Items() {}

    private static Item register(String path, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }

    /** minecraft:air, the item of empty stacks. */
    static final class AirItem extends Item {
        AirItem(Properties properties) {
            super(properties);
        }
    }
}
