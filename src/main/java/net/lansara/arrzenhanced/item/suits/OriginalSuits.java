/*
 * Declares the mod's armor suit pieces as deferred Forge registry entries under the "arrzenhanced"
 * namespace. Each static field asks the shared DeferredRegister for an entry whose supplier builds
 * a Palladium AddonArmorItem from a material, a slot type and a renderer location. Two private
 * helpers build most pieces, and two helmets are built inline so that an extra enableOpenable call
 * can be chained. Loading the class runs every field initializer in source order, so all entries
 * are queued before register(IEventBus) attaches the register to the mod event bus. The suppliers
 * run later, when the item registry is built, and only then do the RegistryObject fields resolve
 * to real items.
 */
package net.lansara.arrzenhanced.item.suits;

import net.lansara.arrzenhanced.item.EnhancedArmorMaterials;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladium.item.AddonArmorItem;

/**
 * All members are static, so the class holds registry handles and needs no instance; other code
 * reaches a piece through its field and calls get() on it.
 */
public class OriginalSuits {
    /**
     * Must stay the first static field: initializers run top to bottom, and every field below goes
     * through ITEMS, which would still be null if this line came later. The namespace string
     * prefixes every item id, so "iron_prism_helmet" is registered as
     * arrzenhanced:iron_prism_helmet, and it matches the namespace the helpers use for renderer
     * locations.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "arrzenhanced");

    /**
     * Each piece gets one registry id, one material, one slot and one renderer path. The path
     * resolves under arrzenhanced, so "iron_prism/helmet" becomes arrzenhanced:iron_prism/helmet.
     * Slashes are allowed in the path, but ResourceLocation rejects uppercase characters, and it
     * does so when the supplier runs. The id string is what saved item stacks refer to. Renaming
     * the Java field is therefore harmless, while changing the string makes a different item.
     */
    public static final RegistryObject<Item> IRON_PRISM_HELMET = registerPiece("iron_prism_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "iron_prism/helmet");
    public static final RegistryObject<Item> IRON_PRISM_CHESTPLATE = registerPiece("iron_prism_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "iron_prism/chest");
    public static final RegistryObject<Item> IRON_PRISM_LEGGINGS = registerPiece("iron_prism_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "iron_prism/legs");
    public static final RegistryObject<Item> IRON_PRISM_BOOTS = registerPiece("iron_prism_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "iron_prism/boots");

    /**
     * All four Deadzone pieces share EnhancedArmorMaterials.CLOTH, so their armor values come from
     * that material and nothing in this file sets them per piece.
     */
    public static final RegistryObject<Item> DEADZONE_HELMET = registerPiece("deadzone_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "deadzone/helmet");
    public static final RegistryObject<Item> DEADZONE_CHESTPLATE = registerPiece("deadzone_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "deadzone/chest");
    public static final RegistryObject<Item> DEADZONE_LEGGINGS = registerPiece("deadzone_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "deadzone/legs");
    public static final RegistryObject<Item> DEADZONE_BOOTS = registerPiece("deadzone_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "deadzone/boots");

    /**
     * The first Phantom Knight set takes the plain renderer names inside the phantom_knight
     * folder, and the S2 and Dragonspyre sets below reuse that folder.
     */
    public static final RegistryObject<Item> PHANTOM_KNIGHT_HELMET = registerPiece("phantom_knight_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "phantom_knight/helmet");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_CHESTPLATE = registerPiece("phantom_knight_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "phantom_knight/chest");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_LEGGINGS = registerPiece("phantom_knight_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "phantom_knight/legs");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_BOOTS = registerPiece("phantom_knight_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "phantom_knight/boots");

    /**
     * The S2 set has its own ids and renderer paths with a "2" suffix ("helmet2", "chest2") in the
     * same folder. It keeps the CLOTH material, so within this file the two sets differ only by id
     * and renderer.
     */
    public static final RegistryObject<Item> PHANTOM_KNIGHT_S2_HELMET = registerPiece("phantom_knight_s2_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "phantom_knight/helmet2");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_S2_CHESTPLATE = registerPiece("phantom_knight_s2_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "phantom_knight/chest2");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_S2_LEGGINGS = registerPiece("phantom_knight_s2_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "phantom_knight/legs2");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_S2_BOOTS = registerPiece("phantom_knight_s2_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "phantom_knight/boots2");

    /**
     * Emberhail registers three pieces here, chestplate, leggings and boots, and the helmet slot
     * for emberhail appears only in the Dragonspyre group further down.
     */
    public static final RegistryObject<Item> EMBERHAIL_CHESTPLATE = registerPiece("emberhail_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "emberhail/chest");
    public static final RegistryObject<Item> EMBERHAIL_LEGGINGS = registerPiece("emberhail_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "emberhail/legs");
    public static final RegistryObject<Item> EMBERHAIL_BOOTS = registerPiece("emberhail_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "emberhail/boots");

    /**
     * The upgraded set keeps the same three slots but switches to TITANIUM. Its renderer paths add
     * an "_upgraded" suffix inside the emberhail folder.
     */
    public static final RegistryObject<Item> UPGRADED_EMBERHAIL_CHESTPLATE = registerPiece("upgraded_emberhail_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "emberhail/chest_upgraded");
    public static final RegistryObject<Item> UPGRADED_EMBERHAIL_LEGGINGS = registerPiece("upgraded_emberhail_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "emberhail/legs_upgraded");
    public static final RegistryObject<Item> UPGRADED_EMBERHAIL_BOOTS = registerPiece("upgraded_emberhail_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "emberhail/boots_upgraded");

    /**
     * Hexios uses CLOTH, and its renderer paths are the plain slot names inside the hexios folder.
     */
    public static final RegistryObject<Item> HEXIOS_HELMET = registerPiece("hexios_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "hexios/helmet");
    public static final RegistryObject<Item> HEXIOS_CHESTPLATE = registerPiece("hexios_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "hexios/chest");
    public static final RegistryObject<Item> HEXIOS_LEGGINGS = registerPiece("hexios_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "hexios/legs");
    public static final RegistryObject<Item> HEXIOS_BOOTS = registerPiece("hexios_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "hexios/boots");

    /**
     * The supreme set shares the hexios renderer folder with a "supreme_" prefix on each path and
     * moves up to TITANIUM.
     */
    public static final RegistryObject<Item> SUPREME_HEXIOS_HELMET = registerPiece("supreme_hexios_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "hexios/supreme_helmet");
    public static final RegistryObject<Item> SUPREME_HEXIOS_CHESTPLATE = registerPiece("supreme_hexios_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "hexios/supreme_chest");
    public static final RegistryObject<Item> SUPREME_HEXIOS_LEGGINGS = registerPiece("supreme_hexios_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "hexios/supreme_legs");
    public static final RegistryObject<Item> SUPREME_HEXIOS_BOOTS = registerPiece("supreme_hexios_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "hexios/supreme_boots");

    /**
     * The field and id call this piece goggles, but it still occupies ArmorItem.Type.HELMET and
     * renders from "vibeman/helmet". Ids and renderer names are independent strings and need not
     * agree.
     */
    public static final RegistryObject<Item> VIBEMAN_GOGGLES = registerPiece("vibeman_goggles", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "vibeman/helmet");
    public static final RegistryObject<Item> VIBEMAN_CHESTPLATE = registerPiece("vibeman_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "vibeman/chest");
    public static final RegistryObject<Item> VIBEMAN_LEGGINGS = registerPiece("vibeman_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "vibeman/legs");
    public static final RegistryObject<Item> VIBEMAN_BOOTS = registerPiece("vibeman_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "vibeman/boots");

    /**
     * The titanium variant keeps its own ids and "_titanium" renderer suffixes, so it coexists
     * with the CLOTH vibeman set rather than replacing it.
     */
    public static final RegistryObject<Item> VIBEMAN_TITANIUM_GOGGLES = registerPiece("vibeman_titanium_goggles", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "vibeman/helmet_titanium");
    public static final RegistryObject<Item> VIBEMAN_TITANIUM_CHESTPLATE = registerPiece("vibeman_titanium_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "vibeman/chest_titanium");
    public static final RegistryObject<Item> VIBEMAN_TITANIUM_LEGGINGS = registerPiece("vibeman_titanium_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "vibeman/legs_titanium");
    public static final RegistryObject<Item> VIBEMAN_TITANIUM_BOOTS = registerPiece("vibeman_titanium_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "vibeman/boots_titanium");

    /**
     * Cordaxe is the only set in this class built on EnhancedArmorMaterials.ESSENTIUM.
     */
    public static final RegistryObject<Item> CORDAXE_HELMET = registerPiece("cordaxe_helmet", EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.HELMET, "cordaxe/helmet");
    public static final RegistryObject<Item> CORDAXE_CHESTPLATE = registerPiece("cordaxe_chestplate", EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.CHESTPLATE, "cordaxe/chest");
    public static final RegistryObject<Item> CORDAXE_LEGGINGS = registerPiece("cordaxe_leggings", EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.LEGGINGS, "cordaxe/legs");
    public static final RegistryObject<Item> CORDAXE_BOOTS = registerPiece("cordaxe_boots", EnhancedArmorMaterials.ESSENTIUM, ArmorItem.Type.BOOTS, "cordaxe/boots");

    /**
     * Orange Bat uses TITANIUM, and its renderer folder matches its id prefix.
     */
    public static final RegistryObject<Item> ORANGE_BAT_HELMET = registerPiece("orange_bat_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "orange_bat/helmet");
    public static final RegistryObject<Item> ORANGE_BAT_CHESTPLATE = registerPiece("orange_bat_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "orange_bat/chest");
    public static final RegistryObject<Item> ORANGE_BAT_LEGGINGS = registerPiece("orange_bat_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "orange_bat/legs");
    public static final RegistryObject<Item> ORANGE_BAT_BOOTS = registerPiece("orange_bat_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "orange_bat/boots");

    /**
     * The ids use the prefix redstone_mech, but the renderer folder is just "redstone". The MK2
     * and MK3 sets below use separate folders, "redstone_mk2" and "redstone_mk3".
     */
    public static final RegistryObject<Item> REDSTONE_MECH_HELMET = registerPiece("redstone_mech_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "redstone/helmet");
    public static final RegistryObject<Item> REDSTONE_MECH_CHESTPLATE = registerPiece("redstone_mech_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "redstone/chest");
    public static final RegistryObject<Item> REDSTONE_MECH_LEGGINGS = registerPiece("redstone_mech_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "redstone/legs");
    public static final RegistryObject<Item> REDSTONE_MECH_BOOTS = registerPiece("redstone_mech_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "redstone/boots");

    /**
     * MK2 moves from CLOTH to TITANIUM. MK3 uses the same material, so the two marks differ here
     * only by id and renderer folder.
     */
    public static final RegistryObject<Item> REDSTONE_MECH_MK2_HELMET = registerPiece("redstone_mech_mk2_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "redstone_mk2/helmet");
    public static final RegistryObject<Item> REDSTONE_MECH_MK2_CHESTPLATE = registerPiece("redstone_mech_mk2_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "redstone_mk2/chest");
    public static final RegistryObject<Item> REDSTONE_MECH_MK2_LEGGINGS = registerPiece("redstone_mech_mk2_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "redstone_mk2/legs");
    public static final RegistryObject<Item> REDSTONE_MECH_MK2_BOOTS = registerPiece("redstone_mech_mk2_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "redstone_mk2/boots");

    public static final RegistryObject<Item> REDSTONE_MECH_MK3_HELMET = registerPiece("redstone_mech_mk3_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "redstone_mk3/helmet");
    public static final RegistryObject<Item> REDSTONE_MECH_MK3_CHESTPLATE = registerPiece("redstone_mech_mk3_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "redstone_mk3/chest");
    public static final RegistryObject<Item> REDSTONE_MECH_MK3_LEGGINGS = registerPiece("redstone_mech_mk3_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "redstone_mk3/legs");
    public static final RegistryObject<Item> REDSTONE_MECH_MK3_BOOTS = registerPiece("redstone_mech_mk3_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "redstone_mk3/boots");

    /**
     * Built inline because registerPiece has no hook for chaining enableOpenable after
     * setRenderer. The call passes true, 0 and three identical locations, each naming
     * minecraft:item.armor.equip_leather, the vanilla leather-equip sound event id. The meaning of
     * each argument is set by Palladium's AddonArmorItem.
     */
    public static final RegistryObject<Item> SPEEDBURST_HELMET = ITEMS.register("speedburst_helmet",
            () -> new AddonArmorItem(EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET, new Item.Properties())
                    .setRenderer(new ResourceLocation("arrzenhanced", "speedburst/helmet"))
                    .enableOpenable(true, 0, new ResourceLocation("minecraft", "item.armor.equip_leather"), new ResourceLocation("minecraft", "item.armor.equip_leather"), new ResourceLocation("minecraft", "item.armor.equip_leather")));
    /**
     * The remaining Speedburst pieces go through registerPiece with the same BASIC_ARMOR material
     * as the inline helmet, so the set still shares one material.
     */
    public static final RegistryObject<Item> SPEEDBURST_CHESTPLATE = registerPiece("speedburst_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE, "speedburst/chest");
    public static final RegistryObject<Item> SPEEDBURST_LEGGINGS = registerPiece("speedburst_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS, "speedburst/legs");
    public static final RegistryObject<Item> SPEEDBURST_BOOTS = registerPiece("speedburst_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS, "speedburst/boots");

    /**
     * The Current set is a plain four-piece CLOTH suit, registered entirely through the helper.
     */
    public static final RegistryObject<Item> CURRENT_HELMET = registerPiece("current_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "current/helmet");
    public static final RegistryObject<Item> CURRENT_CHESTPLATE = registerPiece("current_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "current/chest");
    public static final RegistryObject<Item> CURRENT_LEGGINGS = registerPiece("current_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "current/legs");
    public static final RegistryObject<Item> CURRENT_BOOTS = registerPiece("current_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "current/boots");

    /**
     * Same inline construction as the Speedburst helmet. The two share no helper, so a change to
     * the sounds or flags of one must be copied to the other by hand.
     */
    public static final RegistryObject<Item> REVERTAX_HELMET = ITEMS.register("revertax_helmet",
            () -> new AddonArmorItem(EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET, new Item.Properties())
                    .setRenderer(new ResourceLocation("arrzenhanced", "revertax/helmet"))
                    .enableOpenable(true, 0, new ResourceLocation("minecraft", "item.armor.equip_leather"), new ResourceLocation("minecraft", "item.armor.equip_leather"), new ResourceLocation("minecraft", "item.armor.equip_leather")));
    /**
     * Like Speedburst, the body pieces go through registerPiece on BASIC_ARMOR.
     */
    public static final RegistryObject<Item> REVERTAX_CHESTPLATE = registerPiece("revertax_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE, "revertax/chest");
    public static final RegistryObject<Item> REVERTAX_LEGGINGS = registerPiece("revertax_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS, "revertax/legs");
    public static final RegistryObject<Item> REVERTAX_BOOTS = registerPiece("revertax_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS, "revertax/boots");

    /**
     * Argus Agent is one of two sets on REINFORCED_ARMOR, and its renderer folder is shortened to
     * "argus".
     */
    public static final RegistryObject<Item> ARGUS_AGENT_HELMET = registerPiece("argus_agent_helmet", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.HELMET, "argus/helmet");
    public static final RegistryObject<Item> ARGUS_AGENT_CHESTPLATE = registerPiece("argus_agent_chestplate", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.CHESTPLATE, "argus/chest");
    public static final RegistryObject<Item> ARGUS_AGENT_LEGGINGS = registerPiece("argus_agent_leggings", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.LEGGINGS, "argus/legs");
    public static final RegistryObject<Item> ARGUS_AGENT_BOOTS = registerPiece("argus_agent_boots", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.BOOTS, "argus/boots");

    /**
     * This Axe Soldier set uses the mod's REINFORCED_ARMOR. The netherite variant below keeps the
     * same renderer folder but changes material and helper.
     */
    public static final RegistryObject<Item> AXE_SOLDIER_HELMET = registerPiece("axe_soldier_helmet", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.HELMET, "axe_soldier/helmet");
    public static final RegistryObject<Item> AXE_SOLDIER_CHESTPLATE = registerPiece("axe_soldier_chestplate", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.CHESTPLATE, "axe_soldier/chest");
    public static final RegistryObject<Item> AXE_SOLDIER_LEGGINGS = registerPiece("axe_soldier_leggings", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.LEGGINGS, "axe_soldier/legs");
    public static final RegistryObject<Item> AXE_SOLDIER_BOOTS = registerPiece("axe_soldier_boots", EnhancedArmorMaterials.REINFORCED_ARMOR, ArmorItem.Type.BOOTS, "axe_soldier/boots");

    /**
     * Uses the vanilla ArmorMaterials.NETHERITE rather than a mod material. It registers through
     * registerFireResistantPiece, whose only difference from registerPiece is the extra call on
     * Item.Properties.
     */
    public static final RegistryObject<Item> NETHERITE_AXE_SOLDIER_HELMET = registerFireResistantPiece("netherite_axe_soldier_helmet", ArmorMaterials.NETHERITE, ArmorItem.Type.HELMET, "axe_soldier/netherite_helmet");
    public static final RegistryObject<Item> NETHERITE_AXE_SOLDIER_CHESTPLATE = registerFireResistantPiece("netherite_axe_soldier_chestplate", ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, "axe_soldier/netherite_chest");
    public static final RegistryObject<Item> NETHERITE_AXE_SOLDIER_LEGGINGS = registerFireResistantPiece("netherite_axe_soldier_leggings", ArmorMaterials.NETHERITE, ArmorItem.Type.LEGGINGS, "axe_soldier/netherite_legs");
    public static final RegistryObject<Item> NETHERITE_AXE_SOLDIER_BOOTS = registerFireResistantPiece("netherite_axe_soldier_boots", ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, "axe_soldier/netherite_boots");

    /**
     * Captain Kaisa registers three pieces, chestplate to boots, on CLOTH, with renderers in a
     * folder shortened to "kaisa".
     */
    public static final RegistryObject<Item> CAPTAIN_KAISA_CHESTPLATE = registerPiece("captain_kaisa_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "kaisa/chest");
    public static final RegistryObject<Item> CAPTAIN_KAISA_LEGGINGS = registerPiece("captain_kaisa_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "kaisa/legs");
    public static final RegistryObject<Item> CAPTAIN_KAISA_BOOTS = registerPiece("captain_kaisa_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "kaisa/boots");

    /**
     * The Hazmat set is a plain four-piece CLOTH suit.
     */
    public static final RegistryObject<Item> HAZMAT_HELMET = registerPiece("hazmat_helmet", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.HELMET, "hazmat/helmet");
    public static final RegistryObject<Item> HAZMAT_CHESTPLATE = registerPiece("hazmat_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "hazmat/chest");
    public static final RegistryObject<Item> HAZMAT_LEGGINGS = registerPiece("hazmat_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "hazmat/legs");
    public static final RegistryObject<Item> HAZMAT_BOOTS = registerPiece("hazmat_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "hazmat/boots");

    /**
     * The fields are named POWER_NAP, but the ids are rem_containment_* and the renderer folder is
     * "rem". Java references use the field names, while anything keyed by registry id, such as
     * saved stacks, sees rem_containment.
     */
    public static final RegistryObject<Item> POWER_NAP_CHESTPLATE = registerPiece("rem_containment_chestplate", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.CHESTPLATE, "rem/chest");
    public static final RegistryObject<Item> POWER_NAP_LEGGINGS = registerPiece("rem_containment_leggings", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.LEGGINGS, "rem/legs");
    public static final RegistryObject<Item> POWER_NAP_BOOTS = registerPiece("rem_containment_boots", EnhancedArmorMaterials.CLOTH, ArmorItem.Type.BOOTS, "rem/boots");

    /**
     * Rainbow Defender uses TITANIUM across all four slots.
     */
    public static final RegistryObject<Item> RAINBOW_DEFENDER_HELMET = registerPiece("rainbow_defender_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "rainbow_defender/helmet");
    public static final RegistryObject<Item> RAINBOW_DEFENDER_CHESTPLATE = registerPiece("rainbow_defender_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "rainbow_defender/chest");
    public static final RegistryObject<Item> RAINBOW_DEFENDER_LEGGINGS = registerPiece("rainbow_defender_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "rainbow_defender/legs");
    public static final RegistryObject<Item> RAINBOW_DEFENDER_BOOTS = registerPiece("rainbow_defender_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "rainbow_defender/boots");

    /**
     * Super Potato Boi registers three pieces, chestplate to boots, on TITANIUM.
     */
    public static final RegistryObject<Item> SUPER_POTATO_BOI_CHESTPLATE = registerPiece("super_potato_boi_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "super_potato_boi/chest");
    public static final RegistryObject<Item> SUPER_POTATO_BOI_LEGGINGS = registerPiece("super_potato_boi_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "super_potato_boi/legs");
    public static final RegistryObject<Item> SUPER_POTATO_BOI_BOOTS = registerPiece("super_potato_boi_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "super_potato_boi/boots");

    /**
     * The S2 set repeats the same three slots and material, with its own ids and "2"-suffixed
     * renderer paths in the shared folder.
     */
    public static final RegistryObject<Item> SUPER_POTATO_BOI_S2_CHESTPLATE = registerPiece("super_potato_boi_s2_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "super_potato_boi/chest2");
    public static final RegistryObject<Item> SUPER_POTATO_BOI_S2_LEGGINGS = registerPiece("super_potato_boi_s2_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "super_potato_boi/legs2");
    public static final RegistryObject<Item> SUPER_POTATO_BOI_S2_BOOTS = registerPiece("super_potato_boi_s2_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "super_potato_boi/boots2");

    /**
     * Splitz uses TITANIUM across all four slots.
     */
    public static final RegistryObject<Item> SPLITZ_HELMET = registerPiece("splitz_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "splitz/helmet");
    public static final RegistryObject<Item> SPLITZ_CHESTPLATE = registerPiece("splitz_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "splitz/chest");
    public static final RegistryObject<Item> SPLITZ_LEGGINGS = registerPiece("splitz_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "splitz/legs");
    public static final RegistryObject<Item> SPLITZ_BOOTS = registerPiece("splitz_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "splitz/boots");

    /**
     * The ids say photon, but renderers are read from the "proto" folder, so renaming either side
     * alone changes only that side.
     */
    public static final RegistryObject<Item> PHOTON_HELMET = registerPiece("photon_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET, "proto/helmet");
    public static final RegistryObject<Item> PHOTON_CHESTPLATE = registerPiece("photon_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "proto/chest");
    public static final RegistryObject<Item> PHOTON_LEGGINGS = registerPiece("photon_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS, "proto/legs");
    public static final RegistryObject<Item> PHOTON_BOOTS = registerPiece("photon_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS, "proto/boots");

    /**
     * Pasithea is the only set on EnhancedArmorMaterials.DEMIGOD and goes through
     * registerFireResistantPiece for all four slots.
     */
    public static final RegistryObject<Item> PASITHEA_HELMET = registerFireResistantPiece("pasithea_helmet", EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.HELMET, "pasithea/helmet");
    public static final RegistryObject<Item> PASITHEA_CHESTPLATE = registerFireResistantPiece("pasithea_chestplate", EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.CHESTPLATE, "pasithea/chest");
    public static final RegistryObject<Item> PASITHEA_LEGGINGS = registerFireResistantPiece("pasithea_leggings", EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.LEGGINGS, "pasithea/legs");
    public static final RegistryObject<Item> PASITHEA_BOOTS = registerFireResistantPiece("pasithea_boots", EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.BOOTS, "pasithea/boots");

    // Fire-resistant Dragonspyre variants
    public static final RegistryObject<Item> EMBERHAIL_DRAGONSPYRE_HELMET = registerFireResistantPiece("emberhail_dragonspyre_helmet", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.HELMET, "emberhail/helmet_dragonspyre");
    /**
     * The emberhail Dragonspyre set fills all four slots on DRAGONSPYRE_IRON. Its renderer paths
     * add a "_dragonspyre" suffix inside the emberhail folder, beside the plain and upgraded
     * emberhail renderers.
     */
    public static final RegistryObject<Item> EMBERHAIL_DRAGONSPYRE_CHESTPLATE = registerFireResistantPiece("emberhail_dragonspyre_chestplate", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.CHESTPLATE, "emberhail/chest_dragonspyre");
    public static final RegistryObject<Item> EMBERHAIL_DRAGONSPYRE_LEGGINGS = registerFireResistantPiece("emberhail_dragonspyre_leggings", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.LEGGINGS, "emberhail/legs_dragonspyre");
    public static final RegistryObject<Item> EMBERHAIL_DRAGONSPYRE_BOOTS = registerFireResistantPiece("emberhail_dragonspyre_boots", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.BOOTS, "emberhail/boots_dragonspyre");

    /**
     * The phantom_knight Dragonspyre set follows the same pattern, with its "_dragonspyre"
     * renderers sitting beside the first and S2 phantom_knight paths.
     */
    public static final RegistryObject<Item> PHANTOM_KNIGHT_DRAGONSPYRE_HELMET = registerFireResistantPiece("phantom_knight_dragonspyre_helmet", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.HELMET, "phantom_knight/helmet_dragonspyre");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_DRAGONSPYRE_CHESTPLATE = registerFireResistantPiece("phantom_knight_dragonspyre_chestplate", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.CHESTPLATE, "phantom_knight/chest_dragonspyre");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_DRAGONSPYRE_LEGGINGS = registerFireResistantPiece("phantom_knight_dragonspyre_leggings", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.LEGGINGS, "phantom_knight/legs_dragonspyre");
    public static final RegistryObject<Item> PHANTOM_KNIGHT_DRAGONSPYRE_BOOTS = registerFireResistantPiece("phantom_knight_dragonspyre_boots", EnhancedArmorMaterials.DRAGONSPYRE_IRON, ArmorItem.Type.BOOTS, "phantom_knight/boots_dragonspyre");

    /**
     * Builds nothing immediately: it queues a supplier with ITEMS and returns the RegistryObject
     * handle, whose get() only succeeds after the item registry event has run. The material, type
     * and renderer are captured when the class loads. Each supplier call creates a fresh
     * Item.Properties, so no settings are shared between pieces.
     */
    private static RegistryObject<Item> registerPiece(String name, ArmorMaterial material, ArmorItem.Type type, String renderer) {
        // The supplier returns whatever setRenderer returns, and that object is what the registry
        // stores under arrzenhanced:name. DeferredRegister rejects a second registration of the
        // same name, so every id string in this class must be distinct.
        return ITEMS.register(name,
                () -> new AddonArmorItem(material, type, new Item.Properties())
                        .setRenderer(new ResourceLocation("arrzenhanced", renderer)));
    }

    /**
     * Identical to registerPiece except that Item.Properties passes through m_41486_ before the
     * item is built. That call is the only difference between the two helpers. The Netherite Axe
     * Soldier, Pasithea and both Dragonspyre sets use this helper.
     */
    private static RegistryObject<Item> registerFireResistantPiece(String name, ArmorMaterial material, ArmorItem.Type type, String renderer) {
        // The m_41486_ call must sit on the Properties before they reach the constructor, because
        // the item takes its properties when it is built.
        return ITEMS.register(name,
                () -> new AddonArmorItem(material, type, new Item.Properties().m_41486_())
                        .setRenderer(new ResourceLocation("arrzenhanced", renderer)));
    }

    /**
     * Must be called with the mod event bus during mod construction, before the item registry
     * event fires. Since this is a static method of this class, calling it first triggers class
     * initialization, so every field above has already queued its entry when the register
     * attaches. If it is never called, no supplier runs and every RegistryObject here stays empty.
     */
    public static void register(IEventBus eventBus) {
        // Hands ITEMS to the bus so it can listen for the registry event; the queued suppliers are
        // invoked from that event rather than from this call.
        ITEMS.register(eventBus);
    }
}
