/*
 * Declares the mod's items through one Forge DeferredRegister. Each static field passes a registry
 * name and a supplier to ITEMS. Forge calls the supplier only when it fires the item registry
 * event, so no Item object exists when the class loads. The RegistryObject fields are the handles
 * other code reads once registration is done. Most entries are plain Item instances that differ
 * only in their Properties chain. Armor uses AddonArmorItem with a renderer id, weapons use
 * vanilla sword, axe and pickaxe classes or mod subclasses, and a few anonymous subclasses
 * override a single method.
 */
package net.lansara.arrzenhanced.item;

import java.util.List;

import javax.annotation.Nullable;

import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.fluid.EnhancedFluids;
import net.lansara.arrzenhanced.util.EnhancedTags;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladium.item.AddonArmorItem;

/**
 * A static-only holder: all of its state is in static final fields set during class
 * initialization, and nothing in this class creates an instance of it.
 */
public class EnhancedItems {
    /**
     * Holds the pending item registrations under the arrzenhanced namespace. That string becomes
     * the prefix of every id, so the field registered as black_fabric ends up as
     * arrzenhanced:black_fabric. Each ITEMS.register call below adds one entry, and the register
     * does nothing until it is attached to an event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "arrzenhanced");

    /**
     * The first of sixteen fabric items, one per color, all built with default Properties and no
     * subclass, so they differ only by registry name. Like every handle here, get() throws if it
     * is called before the registry event has run, so static initializers must not read it.
     */
    public static final RegistryObject<Item> BLACK_FABRIC = ITEMS.register("black_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> BROWN_FABRIC = ITEMS.register("brown_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> GRAY_FABRIC = ITEMS.register("gray_fabric",
        () -> new Item(new Item.Properties())
    );
    /**
     * Multi-word colors use underscores in the id because registry paths accept only lowercase
     * letters, digits and a few symbols such as underscore, dot, dash and slash.
     */
    public static final RegistryObject<Item> LIGHT_GRAY_FABRIC = ITEMS.register("light_gray_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> WHITE_FABRIC = ITEMS.register("white_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> RED_FABRIC = ITEMS.register("red_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> ORANGE_FABRIC = ITEMS.register("orange_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> YELLOW_FABRIC = ITEMS.register("yellow_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> LIME_FABRIC = ITEMS.register("lime_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> GREEN_FABRIC = ITEMS.register("green_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> CYAN_FABRIC = ITEMS.register("cyan_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> LIGHT_BLUE_FABRIC = ITEMS.register("light_blue_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> BLUE_FABRIC = ITEMS.register("blue_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> PURPLE_FABRIC = ITEMS.register("purple_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> MAGENTA_FABRIC = ITEMS.register("magenta_fabric",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> PINK_FABRIC = ITEMS.register("pink_fabric",
        () -> new Item(new Item.Properties())
    );

    /**
     * Six intermediate items with default Properties follow. This class gives them no behavior, so
     * anything they do is defined wherever their handles are read.
     */
    public static final RegistryObject<Item> THERMAL_CONCENTRATE = ITEMS.register("thermal_concentrate",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> LUMINESCENT_SOLUTION = ITEMS.register("luminescent_solution",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> CONDUCTIVE_SERUM = ITEMS.register("conductive_serum",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> METABOLIC_ACCELERANT = ITEMS.register("metabolic_accelerant",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> NEURAL_MUTAGEN = ITEMS.register("neural_mutagen",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> STABILIZING_COMPOUND = ITEMS.register("stabilizing_compound",
        () -> new Item(new Item.Properties())
    );

    /**
     * A plain item with default Properties, declared the same way as the intermediates above.
     */
    public static final RegistryObject<Item> PHASE_EXTRACT = ITEMS.register("phase_extract",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> RESONANCE_DUST = ITEMS.register("resonance_dust",
        () -> new Item(new Item.Properties())
    );
    
    /**
     * Also plain. Any link to other items or effects is made outside this class, not by the
     * supplier.
     */
    public static final RegistryObject<Item> REGENERATIVE_SERUM = ITEMS.register("regenerative_serum",
        () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> AURIC_COMPOUND = ITEMS.register("auric_compound",
        () -> new Item(new Item.Properties())
    );

    /**
     * Registered as a plain item. The TITANIUM tool tier and armor material used further down come
     * from EnhancedToolTiers and EnhancedArmorMaterials, and nothing here ties this ingot to them.
     */
    public static final RegistryObject<Item> TITANIUM_INGOT = ITEMS.register("titanium_ingot",
        () -> new Item(new Item.Properties())
    );

    /**
     * Uses the BucketItem constructor that takes a fluid supplier. Passing the SOURCE_BLOOD
     * RegistryObject rather than a resolved fluid keeps the lookup lazy, but the fluid register
     * must also be attached to the bus or the handle stays empty.
     */
    public static final RegistryObject<Item> BLOOD_BUCKET = ITEMS.register("blood_bucket",
            () -> new BucketItem(EnhancedFluids.SOURCE_BLOOD, new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1))
    );

    /**
     * A plain item whose Properties get m_41487_(1). That same call with 1 recurs on most one-off
     * gear below.
     */
    public static final RegistryObject<Item> SPEEDBURST_RING = ITEMS.register("speedburst_ring",
        () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> NEGATIVE_NANOTECH_RING = ITEMS.register("negative_nanotech_ring",
        () -> new Item(new Item.Properties().m_41487_(1))
    );
    /**
     * The only melee entry built on the mod's own LightningSwordItem class. It receives the
     * TITANIUM tier, an int 4 and a positive 2.0f, unlike the negative floats given to the vanilla
     * swords further down, and how these are applied depends on that class.
     */
    public static final RegistryObject<Item> LIGHTNING_SWORD = ITEMS.register("lightning_sword",
        () -> new LightningSwordItem(EnhancedToolTiers.TITANIUM, 4, 2.0f, new Item.Properties())
    );
    public static final RegistryObject<Item> SOUNDWAVE_GAUNTLETS = ITEMS.register("soundwave_gauntlets",
        () -> new Item(new Item.Properties().m_41487_(1))
    );

    /**
     * Armor entries are AddonArmorItem instances from Palladium. The supplier returns whatever
     * setRenderer returns, so that call must hand back the armor item itself for the register to
     * get an Item. This CLOTH set has chestplate, leggings and boots but no helmet.
     */
    public static final RegistryObject<Item> FANTASTIC_CHESTPLATE = ITEMS.register("fantastic_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "fantastic/chest"))
    );
    /**
     * The renderer id is a separate ResourceLocation from the registry name. The item is
     * arrzenhanced:fantastic_leggings, but its renderer key is arrzenhanced:fantastic/legs, so
     * renaming one leaves the other unchanged.
     */
    public static final RegistryObject<Item> FANTASTIC_LEGGINGS = ITEMS.register("fantastic_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "fantastic/legs"))
    );
    public static final RegistryObject<Item> FANTASTIC_BOOTS = ITEMS.register("fantastic_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "fantastic/boots"))
    );

    /**
     * The field says RADIATION_UTIL while the registry id spells out radiation_utilization. Saved
     * worlds and data files refer to the id, so that string, not the field name, is what must stay
     * stable.
     */
    public static final RegistryObject<Item> RADIATION_UTIL_HELMET = ITEMS.register("radiation_utilization_helmet",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties())
        .setRenderer(new ResourceLocation("arrzenhanced", "radiation_util/helmet"))
    );
    /**
     * This is one of six four-piece sets in this class that share EnhancedArmorMaterials.TITANIUM.
     * The others are prism drone, resonade, rose rush, code racer and deathspark.
     */
    public static final RegistryObject<Item> RADIATION_UTIL_CHESTPLATE = ITEMS.register("radiation_utilization_chestplate",
            () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "radiation_util/chest"))
    );
    public static final RegistryObject<Item> RADIATION_UTIL_LEGGINGS = ITEMS.register("radiation_utilization_leggings",
            () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties()).setRenderer(
                    new ResourceLocation("arrzenhanced", "radiation_util/legs")
            )
    );
    public static final RegistryObject<Item> RADIATION_UTIL_BOOTS = ITEMS.register("radiation_utilization_boots",
            () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties()).setRenderer(
                    new ResourceLocation("arrzenhanced", "radiation_util/boots")
            )
    );

    // Speedburst
    public static final RegistryObject<Item> CLASSIC_SPEEDBURST_HELMET = ITEMS.register("classic_speedburst_helmet",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/helmet_classic"))
    );
    /**
     * Both speedburst sets use vanilla ArmorMaterials.IRON rather than a mod material, so their
     * protection and durability follow that vanilla material. The classic set's renderer paths end
     * in _classic.
     */
    public static final RegistryObject<Item> CLASSIC_SPEEDBURST_CHESTPLATE = ITEMS.register("classic_speedburst_chestplate",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/chest_classic"))
    );
    public static final RegistryObject<Item> CLASSIC_SPEEDBURST_LEGGINGS = ITEMS.register("classic_speedburst_leggings",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/legs_classic"))
    );
    public static final RegistryObject<Item> CLASSIC_SPEEDBURST_BOOTS = ITEMS.register("classic_speedburst_boots",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/boots_classic"))
    );
    
    /**
     * Same slots and material as the classic set; only the ids and the renderer suffix _cyan
     * change. Adding another color means repeating all four entries with new ids and renderer
     * paths.
     */
    public static final RegistryObject<Item> SPEEDBURST_CYAN_HELMET = ITEMS.register("speedburst_cyan_helmet",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/helmet_cyan"))
    );
    public static final RegistryObject<Item> SPEEDBURST_CYAN_CHESTPLATE = ITEMS.register("speedburst_cyan_chestplate",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/chest_cyan"))
    );
    public static final RegistryObject<Item> SPEEDBURST_CYAN_LEGGINGS = ITEMS.register("speedburst_cyan_leggings",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/legs_cyan"))
    );
    public static final RegistryObject<Item> SPEEDBURST_CYAN_BOOTS = ITEMS.register("speedburst_cyan_boots",
        () -> new AddonArmorItem(ArmorMaterials.IRON, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/boots_cyan"))
    );

    // Prism Drone
    public static final RegistryObject<Item> PRISM_DRONE_HELMET = ITEMS.register("prism_drone_helmet",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "prism_drone/helmet"))
    );
    /**
     * Renderer paths follow a <set>/helmet, chest, legs, boots pattern, while ids end in helmet,
     * chestplate, leggings and boots, so the two cannot be derived from each other by one
     * substitution.
     */
    public static final RegistryObject<Item> PRISM_DRONE_CHESTPLATE = ITEMS.register("prism_drone_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "prism_drone/chest"))
    );
    public static final RegistryObject<Item> PRISM_DRONE_LEGGINGS = ITEMS.register("prism_drone_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "prism_drone/legs"))
    );
    public static final RegistryObject<Item> PRISM_DRONE_BOOTS = ITEMS.register("prism_drone_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "prism_drone/boots"))
    );

    // Resonade
    public static final RegistryObject<Item> RESONADE_HELMET = ITEMS.register("resonade_helmet",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "resonade/helmet"))
    );
    /**
     * A full TITANIUM set keyed under the resonade/ renderer folder. Its pieces differ from the
     * other TITANIUM sets only in ids and renderer paths.
     */
    public static final RegistryObject<Item> RESONADE_CHESTPLATE = ITEMS.register("resonade_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "resonade/chest"))
    );
    public static final RegistryObject<Item> RESONADE_LEGGINGS = ITEMS.register("resonade_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "resonade/legs"))
    );
    public static final RegistryObject<Item> RESONADE_BOOTS = ITEMS.register("resonade_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "resonade/boots"))
    );

    // Rose Rush
    public static final RegistryObject<Item> ROSE_RUSH_HELMET = ITEMS.register("rose_rush_helmet",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "rose_rush/helmet"))
    );
    /**
     * Another TITANIUM set. Its multi-word set name appears as rose_rush in both the ids and the
     * renderer folder.
     */
    public static final RegistryObject<Item> ROSE_RUSH_CHESTPLATE = ITEMS.register("rose_rush_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "rose_rush/chest"))
    );
    public static final RegistryObject<Item> ROSE_RUSH_LEGGINGS = ITEMS.register("rose_rush_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "rose_rush/legs"))
    );
    public static final RegistryObject<Item> ROSE_RUSH_BOOTS = ITEMS.register("rose_rush_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "rose_rush/boots"))
    );

    // Code Racer
    public static final RegistryObject<Item> CODE_RACER_HELMET = ITEMS.register("code_racer_helmet",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "code_racer/helmet"))
    );
    /**
     * Another TITANIUM set, using code_racer for both its id prefix and its renderer folder.
     */
    public static final RegistryObject<Item> CODE_RACER_CHESTPLATE = ITEMS.register("code_racer_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "code_racer/chest"))
    );
    public static final RegistryObject<Item> CODE_RACER_LEGGINGS = ITEMS.register("code_racer_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "code_racer/legs"))
    );
    public static final RegistryObject<Item> CODE_RACER_BOOTS = ITEMS.register("code_racer_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "code_racer/boots"))
    );

    // Deathspark
    public static final RegistryObject<Item> DEATHSPARK_HELMET = ITEMS.register("deathspark_helmet",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "deathspark/helmet"))
    );
    /**
     * The last TITANIUM set; like the others, it passes a fresh Item.Properties to each piece.
     */
    public static final RegistryObject<Item> DEATHSPARK_CHESTPLATE = ITEMS.register("deathspark_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "deathspark/chest"))
    );
    public static final RegistryObject<Item> DEATHSPARK_LEGGINGS = ITEMS.register("deathspark_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "deathspark/legs"))
    );
    public static final RegistryObject<Item> DEATHSPARK_BOOTS = ITEMS.register("deathspark_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "deathspark/boots"))
    );

    // Vibeman
    public static final RegistryObject<Item> VIBEMAN_ESSENTIUM_HELMET = ITEMS.register("vibeman_essentium_goggles",
        () -> new AddonArmorItem(EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.HELMET, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "vibeman/helmet_essentium"))
    );
    /**
     * All four vibeman pieces use the ESSENTIUM material. The helmet above is registered as
     * vibeman_essentium_goggles even though its field and renderer path say helmet, while these
     * three keep the usual suffixes.
     */
    public static final RegistryObject<Item> VIBEMAN_ESSENTIUM_CHESTPLATE = ITEMS.register("vibeman_essentium_chestplate",
        () -> new AddonArmorItem(EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.CHESTPLATE, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "vibeman/chest_essentium"))
    );
    public static final RegistryObject<Item> VIBEMAN_ESSENTIUM_LEGGINGS = ITEMS.register("vibeman_essentium_leggings",
        () -> new AddonArmorItem(EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.LEGGINGS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "vibeman/legs_essentium"))
    );
    public static final RegistryObject<Item> VIBEMAN_ESSENTIUM_BOOTS = ITEMS.register("vibeman_essentium_boots",
        () -> new AddonArmorItem(EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.BOOTS, new Item.Properties())
            .setRenderer(new ResourceLocation("arrzenhanced", "vibeman/boots_essentium"))
    );

    // arrows
    public static final RegistryObject<Item> TRICK_ARROW = ITEMS.register("trick_arrow_base",
        () -> new TrickArrowItem(new Item.Properties())
    );
    /**
     * Each arrow is its own item subclass whose constructor takes only Properties. TRICK_ARROW
     * above is registered as trick_arrow_base, not trick_arrow, so code that looks it up by id
     * must use that name.
     */
    public static final RegistryObject<Item> EXPLOSIVE_ARROW = ITEMS.register("explosive_arrow",
            () -> new ExplosiveArrowItem(new Item.Properties())
    );
    /**
     * Healing behavior, if any, lives in HealingArrowItem. The Properties passed here are default,
     * as for every arrow.
     */
    public static final RegistryObject<Item> HEALING_ARROW = ITEMS.register("healing_arrow",
            () -> new HealingArrowItem(new Item.Properties())
    );
    /**
     * Default Properties, so unlike the melee weapons below no rarity is set here.
     */
    public static final RegistryObject<Item> DIAMOND_ARROW = ITEMS.register("diamond_arrow",
            () -> new DiamondArrowItem(new Item.Properties())
    );

    /**
     * Its own subclass, like the other arrows. This registration adds nothing beyond the class and
     * its id.
     */
    public static final RegistryObject<Item> ENDER_PEARL_ARROW = ITEMS.register("ender_pearl_arrow",
            () -> new EnderPearlArrowItem(new Item.Properties())
    );

    /**
     * Another single-purpose arrow subclass, again with default Properties.
     */
    public static final RegistryObject<Item> KNOCKBACK_ARROW = ITEMS.register("knockback_arrow",
            () -> new KnockbackArrowItem(new Item.Properties())
    );
    /**
     * A mod subclass with default Properties, constructed like the arrows above.
     */
    public static final RegistryObject<Item> DAMPENING_ARROW = ITEMS.register("dampening_arrow",
            () -> new DampeningArrowItem(new Item.Properties())
    );
    /**
     * The last arrow subclass. It is the only arrow whose name matches the ESSENTIUM materials and
     * tiers used elsewhere.
     */
    public static final RegistryObject<Item> ESSENTIUM_ARROW = ITEMS.register("essentium_arrow",
            () -> new EssentiumArrowItem(new Item.Properties())
    );

    // melee
    public static final RegistryObject<Item> PRISM_BLADE = ITEMS.register("prism_blade",
            () -> new SwordItem(Tiers.NETHERITE, 4, -2.0f, new Item.Properties().m_41497_(Rarity.RARE).m_41486_())
    );
    /**
     * A plain Item, not a SwordItem, so it has none of the tier's attack modifiers. It copies
     * PRISM_BLADE's RARE rarity and m_41486_ call and adds m_41487_(1); nothing in this class
     * swaps one for the other.
     */
    public static final RegistryObject<Item> PRISM_BLADE_DISABLED = ITEMS.register("prism_blade_disabled",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );

    /**
     * Vanilla SwordItem adds the int to the tier's attack bonus. DIAMOND gives 3, so 4 + 3 = 7
     * extra damage, shown as 8 with the base 1, and speed is 4 + (-2.0) = 2.0. PRISM_BLADE above
     * uses NETHERITE's bonus of 4: 8 extra, 9 shown, same speed.
     */
    public static final RegistryObject<Item> DEADZONE_DAGGER = ITEMS.register("deadzone_dagger",
            () -> new SwordItem(Tiers.DIAMOND, 4, -2.0f, new Item.Properties().m_41497_(Rarity.RARE).m_41486_())
    );
    /**
     * With DIAMOND: 6 + 3 = 9 extra damage, shown as 10. The speed is 4 - 2.4 = 1.6, which is the
     * vanilla sword default.
     */
    public static final RegistryObject<Item> PHANTOM_KNIGHT_SWORD = ITEMS.register("phantom_knight_sword",
            () -> new SwordItem(Tiers.DIAMOND, 6, -2.4f, new Item.Properties().m_41486_())
    );
    /**
     * With NETHERITE: 7 + 4 = 11 extra damage, shown as 12, at speed 4 - 2.0 = 2.0.
     */
    public static final RegistryObject<Item> PHANTOM_KNIGHT_KATANA = ITEMS.register("phantom_knight_katana",
            () -> new SwordItem(Tiers.NETHERITE, 7, -2.0f, new Item.Properties().m_41486_())
    );
    /**
     * Same damage as the phantom knight katana (11 extra, 12 shown) but slower, at 4 - 2.2 = 1.8.
     */
    public static final RegistryObject<Item> SHADOW_KATANA = ITEMS.register("shadow_katana",
            () -> new SwordItem(Tiers.NETHERITE, 7, -2.2f, new Item.Properties().m_41486_())
    );
    /**
     * With DIAMOND: 2 + 3 = 5 extra damage, shown as 6, at speed 1.8. That makes it the
     * lowest-damage vanilla-tier sword in this class.
     */
    public static final RegistryObject<Item> TITANIUM_DAGGER = ITEMS.register("titanium_dagger",
            () -> new SwordItem(Tiers.DIAMOND, 2, -2.2f, new Item.Properties().m_41497_(Rarity.RARE).m_41486_())
    );

    /**
     * AxeItem takes a float that is added to the tier bonus. For NETHERITE that is 4.5 + 4 = 8.5
     * extra, shown as 9.5, at speed 4 - 2.7 = 1.3.
     */
    public static final RegistryObject<Item> CONSTRUCT_MACE = ITEMS.register("construct_mace",
            () -> new AxeItem(Tiers.NETHERITE, 4.5f, -2.7f, new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41486_()){
                // The anonymous subclass overrides m_41465_ so it returns false for every stack of
                // this item, whatever the inherited AxeItem version would return.
                @Override
                public boolean m_41465_() {
                    return false;
                }
            }
    );

    /**
     * Uses the mod's NATURE tier, so its final damage is 6.5 plus that tier's bonus, defined in
     * EnhancedToolTiers. Unlike most rare weapons here, it gets no m_41486_ call.
     */
    public static final RegistryObject<Item> NATURE_STAFF = ITEMS.register("nature_staff",
            () -> new AxeItem(EnhancedToolTiers.NATURE, 6.5f, -2.8f, new Item.Properties().m_41497_(Rarity.EPIC))
    );
    /**
     * The heaviest vanilla-tier axe here: 12 + 4 = 16 extra damage, shown as 17, at speed 4 - 2.4
     * = 1.6.
     */
    public static final RegistryObject<Item> STORMBREAKER = ITEMS.register("stormbreaker",
            () -> new AxeItem(Tiers.NETHERITE, 12.0f, -2.4f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * A TITANIUM-tier axe with 5.0 damage plus the tier bonus and speed 4 - 3.0 = 1.0, the slowest
     * in this class.
     */
    public static final RegistryObject<Item> TITANIUM_AXE = ITEMS.register("titanium_axe",
            () -> new AxeItem(EnhancedToolTiers.TITANIUM, 5.0f, -3.0f, new Item.Properties().m_41497_(Rarity.UNCOMMON))
    );
    /**
     * Built as an AxeItem, so despite its name it inherits vanilla axe behavior, here with the
     * VIBRANIUM tier and speed 4 - 2.0 = 2.0.
     */
    public static final RegistryObject<Item> VIBRANIUM_HAMMER = ITEMS.register("vibranium_hammer",
            () -> new AxeItem(EnhancedToolTiers.VIBRANIUM, 5.0f, -2.0f, new Item.Properties().m_41497_(Rarity.RARE))
    );
    /**
     * PickaxeItem takes an int damage of 1 on the ESSENTIUM tier, which makes this the only
     * pickaxe in the class. The tier's bonus comes from EnhancedToolTiers.
     */
    public static final RegistryObject<Item> PICKAXE_OF_FORGIUS = ITEMS.register("pickaxe_of_forgius",
            () -> new PickaxeItem(EnhancedToolTiers.ESSENTIUM, 1, -2.8f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * The three ESSENTIUM axes share EPIC rarity. This one and STAFF_OF_TRANSFORMIUS pass
     * identical numbers (9.0f, -2.8f), so in combat they differ only by id.
     */
    public static final RegistryObject<Item> AXE_OF_WRATHIUS = ITEMS.register("axe_of_wrathius",
            () -> new AxeItem(EnhancedToolTiers.ESSENTIUM, 9.0f, -2.8f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * Slightly lighter and faster than its siblings: 8.0 damage plus the tier bonus, at speed 4 -
     * 2.6 = 1.4.
     */
    public static final RegistryObject<Item> SCYTHE_OF_DISCIPLIS = ITEMS.register("scythe_of_disciplis",
            () -> new AxeItem(EnhancedToolTiers.ESSENTIUM, 8.0f, -2.6f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * The same arguments as AXE_OF_WRATHIUS. Changing one does not change the other, because each
     * entry builds its own instance.
     */
    public static final RegistryObject<Item> STAFF_OF_TRANSFORMIUS = ITEMS.register("staff_of_transformius",
            () -> new AxeItem(EnhancedToolTiers.ESSENTIUM, 9.0f, -2.8f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * A SwordItem, so the int 5 adds to the ESSENTIUM tier bonus, and its speed is 4 - 2.5 = 1.5.
     */
    public static final RegistryObject<Item> ESSENTIUM_SPEAR = ITEMS.register("essentium_spear",
            () -> new SwordItem(EnhancedToolTiers.ESSENTIUM, 5, -2.5f, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()) {
                // Same override as CONSTRUCT_MACE: m_41465_ returns false for every stack of this
                // spear.
                @Override
                public boolean m_41465_() {
                    return false;
                }
            }
    );

    // shields
    public static final RegistryObject<Item> SPEEDBURST_SHIELD = ITEMS.register("speedburst_shield",
            () -> new EnhancedShieldItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), EnhancedTags.Items.TITANIUM_GOLD_INGOTS)
    );
    /**
     * Shields use the mod's EnhancedShieldItem, whose second argument is an item tag.
     * SPEEDBURST_SHIELD passes TITANIUM_GOLD_INGOTS, while this one and TACHYON_SHIELD pass
     * TITANIUM_INGOTS. Tag contents come from data at runtime, so the matched items can change
     * without editing this class.
     */
    public static final RegistryObject<Item> CORDAXE_SHIELD = ITEMS.register("cordaxe_shield",
            () -> new EnhancedShieldItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), EnhancedTags.Items.TITANIUM_INGOTS)
    );
    public static final RegistryObject<Item> TACHYON_SHIELD = ITEMS.register("tachyon_shield",
            () -> new EnhancedShieldItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_(), EnhancedTags.Items.TITANIUM_INGOTS)
    );

    // lantern rings
    public static final RegistryObject<Item> BLUE_LANTERN_RING = ITEMS.register("blue_lantern_ring",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    /**
     * The five lantern rings have identical Properties (1, RARE, m_41486_) and differ only by id.
     */
    public static final RegistryObject<Item> GREEN_LANTERN_RING = ITEMS.register("green_lantern_ring",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> ORANGE_LANTERN_RING = ITEMS.register("orange_lantern_ring",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> RED_LANTERN_RING = ITEMS.register("red_lantern_ring",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> YELLOW_LANTERN_RING = ITEMS.register("yellow_lantern_ring",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );

    //Codeholder
    public static final RegistryObject<Item> DISCIPLINE_OF_THE_CODE = ITEMS.register("discipline_of_the_code",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );

    /**
     * The five items of the code share one Properties chain with EPIC rarity. Behavior tied to
     * them has to key off their handles or ids.
     */
    public static final RegistryObject<Item> FORGE_OF_THE_CODE = ITEMS.register("forge_of_the_code",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );

    public static final RegistryObject<Item> SOULS_OF_THE_CODE = ITEMS.register("souls_of_the_code",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );

    public static final RegistryObject<Item> TRANSFORMATIONS_OF_THE_CODE = ITEMS.register("transformations_of_the_code",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );

    public static final RegistryObject<Item> WRATH_OF_THE_CODE = ITEMS.register("wrath_of_the_code",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );

    // inject items
    public static final RegistryObject<Item> EMPTY_INJECTOR = ITEMS.register("empty_injector",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    /**
     * Rarity among the injector items is not uniform: only COMPOUND_V_INJECTOR is EPIC, and the
     * rest are RARE.
     */
    public static final RegistryObject<Item> COMPOUND_V = ITEMS.register("compound_v",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );
    /**
     * The one EPIC entry in the inject group; its Properties otherwise match COMPOUND_V.
     */
    public static final RegistryObject<Item> COMPOUND_V_INJECTOR = ITEMS.register("compound_v_injector",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC))
    );
    public static final RegistryObject<Item> GAMMA_INJECTOR = ITEMS.register("gamma_injector",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );
    public static final RegistryObject<Item> VELOCITY_INJECTOR = ITEMS.register("velocity_injector",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );
    /**
     * A serum registered next to VELOCITY_INJECTOR but with its own id; nothing here converts one
     * into the other.
     */
    public static final RegistryObject<Item> VELOCITY_SERUM = ITEMS.register("velocity_serum",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );
    public static final RegistryObject<Item> WITHERBONE_ALLOY_INJECTOR = ITEMS.register("witherbone_alloy_injector",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> STABILIZING_SERUM = ITEMS.register("stabilizing_serum",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );
    /**
     * Shares STABILIZING_SERUM's Properties exactly; the two differ only by registry id.
     */
    public static final RegistryObject<Item> DNA_NORMALIZER = ITEMS.register("dna_normalizer",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );

    // Mutagens
    public static final RegistryObject<Item> STABLE_MUTAGEN = ITEMS.register("stable_mutagen",
            () -> new Item(new Item.Properties().m_41487_(16))
    );
    /**
     * Uses default Properties, whereas STABLE_MUTAGEN above passes 16 to m_41487_, so the two
     * mutagens are not configured alike.
     */
    public static final RegistryObject<Item> UNSTABLE_MUTAGEN = ITEMS.register("unstable_mutagen",
        () -> new Item(new Item.Properties())
    );

    // Materials
    public static final RegistryObject<Item> ESSENTIUM_INGOT = ITEMS.register("essentium_ingot",
            () -> new Item(new Item.Properties().m_41486_())
    );

    /**
     * A plain material item. The TITANIUM_GOLD_INGOTS tag used by the speedburst shield is defined
     * by data, not by this registration.
     */
    public static final RegistryObject<Item> TITANIUM_GOLD_INGOT = ITEMS.register("titanium_gold_ingot",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> DRAGONSTEEL_INGOT = ITEMS.register("dragonsteel_ingot",
        () -> new Item(new Item.Properties())
    );
    /**
     * The solid alloy has no m_41487_ call, while LIQUID_WITHERBONE_ALLOY below passes 1, so the
     * two forms are configured differently.
     */
    public static final RegistryObject<Item> WITHERBONE_ALLOY = ITEMS.register("witherbone_alloy",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> LIQUID_WITHERBONE_ALLOY = ITEMS.register("liquid_witherbone_alloy",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> GAMMA_CRYSTAL = ITEMS.register("gamma_crystal",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> NETHER_STAR_CORE = ITEMS.register("nether_star_core",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> PHILOSOPHER_STONE = ITEMS.register("philosopher_stone",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * A plain bottle. The dark matter bottle below is the one that carries a tooltip override.
     */
    public static final RegistryObject<Item> BLOOD_BOTTLE = ITEMS.register("blood_bottle",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> DARK_MATTER_BLOOD_BOTTLE = ITEMS.register("dark_matter_blood_bottle",
            () -> new Item(new Item.Properties()) {
                // This anonymous subclass overrides m_7373_ to append to the tooltip list it is
                // given.
                @Override
                public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
                    // Adds a component built from the key tooltip.arrzenhanced.dark_matter. That
                    // key must exist in the language files, or the raw key string is shown.
                    tooltip.add(Component.m_237115_("tooltip.arrzenhanced.dark_matter"));
                    // Calling super after the add puts this line ahead of anything the inherited
                    // method appends.
                    super.m_7373_(stack, level, tooltip, flag);
                }
            }
    );
    public static final RegistryObject<Item> DARK_MATTER_SERUM = ITEMS.register("dark_matter_serum",
            () -> new Item(new Item.Properties())
    );
    public static final RegistryObject<Item> DARK_MATTER_INJECTOR = ITEMS.register("dark_matter_injector",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE))
    );
    /**
     * NETHER_STAR_DUST shares the 16 value with the circuits below and also gets EPIC rarity and
     * m_41486_.
     */
    public static final RegistryObject<Item> NETHER_STAR_DUST = ITEMS.register("nether_star_dust",
            () -> new Item(new Item.Properties().m_41487_(16).m_41497_(Rarity.EPIC).m_41486_()) {
                // m_5812_ is overridden to return true for every stack, without looking at pStack.
                @Override
                public boolean m_5812_(ItemStack pStack) {
                    return true;
                }
            }
    );
    /**
     * Passes 16 to m_41487_, as do NANOTECH_CIRCUIT, STABLE_MUTAGEN, NETHER_STAR_DUST and
     * SUPER_POTATO.
     */
    public static final RegistryObject<Item> ENDER_CIRCUIT = ITEMS.register("ender_circuit",
            () -> new Item(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE))
    );

    public static final RegistryObject<Item> NANOTECH_CIRCUIT = ITEMS.register("nanotech_circuit",
            () -> new Item(new Item.Properties().m_41487_(16).m_41497_(Rarity.RARE))
    );
    /**
     * The battery and its charged form are separate items with identical Properties. Any charging
     * step has to swap one stack for the other, because nothing here links them.
     */
    public static final RegistryObject<Item> TACHYON_BATTERY = ITEMS.register("tachyon_battery",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> CHARGED_TACHYON_BATTERY = ITEMS.register("charged_tachyon_battery",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> TACHYON_DEVICE = ITEMS.register("tachyon_device",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    /**
     * One of the EPIC one-off items that combine 1, EPIC rarity and m_41486_.
     */
    public static final RegistryObject<Item> FATHERBOX = ITEMS.register("fatherbox",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );
    public static final RegistryObject<Item> COLOR_MODULATOR = ITEMS.register("color_modulator",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    /**
     * The destabilizer and stabilizer share the same Properties with UNCOMMON rarity and differ
     * only by id.
     */
    public static final RegistryObject<Item> BREACH_DESTABILIZER = ITEMS.register("breach_destabilizer",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON))
    );
    public static final RegistryObject<Item> BREACH_STABILIZER = ITEMS.register("breach_stabilizer",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON))
    );

    /**
     * The three mech miniatures are plain items with m_41487_(1). Their ids differ only in the mk2
     * and mk3 markers.
     */
    public static final RegistryObject<Item> REDSTONE_MECH_MINIATURE = ITEMS.register("redstone_mech_miniature",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> REDSTONE_MECH_MK2_MINIATURE = ITEMS.register("redstone_mech_mk2_miniature",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> REDSTONE_MECH_MK3_MINIATURE = ITEMS.register("redstone_mech_mk3_miniature",
            () -> new Item(new Item.Properties().m_41487_(1))
    );

    /**
     * The gun items here are plain Items, not projectile weapons, so this class gives them no
     * firing behavior.
     */
    public static final RegistryObject<Item> CIRCUIT_GUN = ITEMS.register("circuit_gun",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> DAMPENING_GUN = ITEMS.register("dampening_gun",
            () -> new Item(new Item.Properties().m_41487_(1))
    );

    public static final RegistryObject<Item> AXE_RIFLE = ITEMS.register("axe_rifle",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> ORANGE_BAT_PISTOL = ITEMS.register("orange_bat_pistol",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    /**
     * Unlike ORANGE_BAT_PISTOL, the batarang gets default Properties with no m_41487_ call.
     */
    public static final RegistryObject<Item> ORANGE_BATARANG = ITEMS.register("orange_batarang",
            () -> new Item(new Item.Properties())
    );

    /**
     * The ring, bracelet and magnet all pass 1 and m_41486_. Only the ring and bracelet also set
     * RARE rarity.
     */
    public static final RegistryObject<Item> SLING_RING = ITEMS.register("sling_ring",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> ESSENTIUM_BRACELET = ITEMS.register("essentium_bracelet",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE).m_41486_())
    );
    public static final RegistryObject<Item> ESSENTIUM_MAGNET = ITEMS.register("essentium_magnet",
        () -> new Item(new Item.Properties().m_41487_(1).m_41486_())
    );

    /**
     * Same Properties as ESSENTIUM_MAGNET: 1 and m_41486_, with no rarity set.
     */
    public static final RegistryObject<Item> CURRENT_GAUNTLETS = ITEMS.register("current_gauntlets",
        () -> new Item(new Item.Properties().m_41487_(1).m_41486_())
    );

    // Random
    public static final RegistryObject<Item> WRAITH_MASK = ITEMS.register("wraith_mask",
            () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC).m_41486_())
    );
    /**
     * Among the items in this group, only the glasses get no rarity or m_41486_ call.
     */
    public static final RegistryObject<Item> PROF_Q_GLASSES = ITEMS.register("prof_q_glasses",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    /**
     * The field is MARGARITA_WATCH but the registry id is drink_o_watch; lookups by id must use
     * drink_o_watch.
     */
    public static final RegistryObject<Item> MARGARITA_WATCH = ITEMS.register("drink_o_watch",
            () -> new Item(new Item.Properties().m_41487_(1).m_41486_())
    );
    /**
     * Calls m_41497_ before m_41487_, the reverse of the other entries. Properties setters each
     * return the same builder, so the order of these calls does not matter.
     */
    public static final RegistryObject<Item> HEART_OF_THE_FOREST = ITEMS.register("heart_of_the_forest",
            () -> new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41487_(1))
    );

    /**
     * The book and the potion below are plain Items with m_41487_(1). The potion is not a vanilla
     * potion class, so it carries no potion effects of its own.
     */
    public static final RegistryObject<Item> BOOK_OF_HEXIOS = ITEMS.register("book_of_hexios",
            () -> new Item(new Item.Properties().m_41487_(1))
    );
    public static final RegistryObject<Item> POTION_OF_DARKNESS = ITEMS.register("potion_of_darkness",
            () -> new Item(new Item.Properties().m_41487_(1))
    );

    /**
     * The only food item here. A FoodProperties is built through its Builder and handed to
     * Properties via m_41489_, and the item is otherwise a plain Item.
     */
    public static final RegistryObject<Item> SUPER_POTATO = ITEMS.register("super_potato",
            () -> new Item(new Item.Properties()
                    .m_41487_(16)
                    .m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(20.0F).m_38765_().m_38767_())
            )
    );

    /**
     * ForgeSpawnEggItem takes the entity as a supplier, so passing the DEVIANT_DOG RegistryObject
     * lets this egg be created independently of entity registration order. The two ints are the
     * egg's background and highlight RGB colors.
     */
    public static final RegistryObject<Item> DEVIANT_DOG_SPAWN_EGG = ITEMS.register("deviant_dog_spawn_egg",
        () -> new ForgeSpawnEggItem(EnhancedEntities.DEVIANT_DOG, 0x000000, 0x000043, new Item.Properties())
    );


    /**
     * Must be called once with the mod event bus while the mod is being constructed. Because it is
     * a static method of this class, calling it first runs every static initializer above, so all
     * entries are queued before the register is attached.
     */
    public static void register(IEventBus eventBus) {
        // Attaching the same DeferredRegister to a second bus throws, and if this call is never
        // made every handle above stays empty.
        ITEMS.register(eventBus);
    }
}
