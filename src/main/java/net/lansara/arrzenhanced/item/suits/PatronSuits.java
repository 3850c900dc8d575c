/*
 * Declares a fixed list of armor items in a Forge deferred item register under the arrzenhanced
 * namespace, and hands that register to an event bus. Each constant goes through one of four
 * private helpers, which build a Palladium AddonArmorItem from a material, an armor slot type and
 * a renderer key. The helpers differ only in the Item.Properties they pass, such as rarity.
 * Registration is two-step: the constants are filled in while the class loads, but the items are
 * only built once register(bus) has attached ITEMS to a bus and the registry event runs.
 */
package net.lansara.arrzenhanced.item.suits;

import net.lansara.arrzenhanced.item.EnhancedArmorMaterials;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladium.item.AddonArmorItem;

public class PatronSuits {
    /**
     * Declared before every constant because Java runs static initialisers in textual order. The
     * constants below call ITEMS.register while the class loads, so moving this field lower would
     * leave it null at that point.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "arrzenhanced");

    /**
     * The Hyperior and Sabri sets register only a chestplate, leggings and boots, on the
     * VIBRANIUM_NO_HELMET and DEMIGOD materials. All six pieces go through the epic helper.
     */
    public static final RegistryObject<Item> HYPERIOR_CHESTPLATE   = registerEpicFireResistant("hyperior_chestplate",   EnhancedArmorMaterials.VIBRANIUM_NO_HELMET, ArmorItem.Type.CHESTPLATE, "hyperior_chestplate");
    public static final RegistryObject<Item> HYPERIOR_LEGGINGS     = registerEpicFireResistant("hyperior_leggings",     EnhancedArmorMaterials.VIBRANIUM_NO_HELMET, ArmorItem.Type.LEGGINGS,   "hyperior_leggings");
    public static final RegistryObject<Item> HYPERIOR_BOOTS        = registerEpicFireResistant("hyperior_boots",        EnhancedArmorMaterials.VIBRANIUM_NO_HELMET, ArmorItem.Type.BOOTS,      "hyperior_boots");
    public static final RegistryObject<Item> SABRI_CHESTPLATE      = registerEpicFireResistant("sabri_chestplate",      EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.CHESTPLATE, "sabri_chestplate");
    public static final RegistryObject<Item> SABRI_LEGGINGS        = registerEpicFireResistant("sabri_leggings",        EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.LEGGINGS,   "sabri_leggings");
    public static final RegistryObject<Item> SABRI_BOOTS           = registerEpicFireResistant("sabri_boots",           EnhancedArmorMaterials.DEMIGOD, ArmorItem.Type.BOOTS,      "sabri_boots");

    /**
     * The last argument is the renderer key and is not derived from the registry name. Here it is
     * a path, so the item arrzenhanced:terraxis_helmet renders with arrzenhanced:terraxis/helmet,
     * while most other sets reuse the item name as the key.
     */
    public static final RegistryObject<Item> TERRAXIS_HELMET             = registerUncommon("terraxis_helmet",             EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,     "terraxis/helmet");
    public static final RegistryObject<Item> TERRAXIS_CHESTPLATE         = registerUncommon("terraxis_chestplate",         EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "terraxis/chest");
    public static final RegistryObject<Item> TERRAXIS_LEGGINGS           = registerUncommon("terraxis_leggings",           EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,   "terraxis/legs");
    public static final RegistryObject<Item> TERRAXIS_BOOTS              = registerUncommon("terraxis_boots",              EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,      "terraxis/boots");

    /**
     * Impasse and the sets after it follow one pattern: four TITANIUM pieces through the uncommon
     * helper, with renderer keys equal to their names.
     */
    public static final RegistryObject<Item> IMPASSE_HELMET        = registerUncommon("impasse_helmet",        EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,     "impasse_helmet");
    public static final RegistryObject<Item> IMPASSE_CHESTPLATE    = registerUncommon("impasse_chestplate",    EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "impasse_chestplate");
    public static final RegistryObject<Item> IMPASSE_LEGGINGS      = registerUncommon("impasse_leggings",      EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,   "impasse_leggings");
    public static final RegistryObject<Item> IMPASSE_BOOTS         = registerUncommon("impasse_boots",         EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,      "impasse_boots");

    public static final RegistryObject<Item> WITHERBLADE_HELMET           = registerUncommon("witherblade_helmet",           EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,     "witherblade_helmet");
    public static final RegistryObject<Item> WITHERBLADE_CHESTPLATE       = registerUncommon("witherblade_chestplate",       EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "witherblade_chestplate");
    public static final RegistryObject<Item> WITHERBLADE_LEGGINGS         = registerUncommon("witherblade_leggings",         EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,   "witherblade_leggings");
    public static final RegistryObject<Item> WITHERBLADE_BOOTS            = registerUncommon("witherblade_boots",            EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,      "witherblade_boots");
    /**
     * The prisonbreak variant is a separate four-piece set with its own registry names and
     * renderer keys, not an NBT state of the plain Witherblade items.
     */
    public static final RegistryObject<Item> WITHERBLADE_PRISONBREAK_HELMET     = registerUncommon("witherblade_prisonbreak_helmet",     EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,     "witherblade_prisonbreak_helmet");
    public static final RegistryObject<Item> WITHERBLADE_PRISONBREAK_CHESTPLATE = registerUncommon("witherblade_prisonbreak_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "witherblade_prisonbreak_chestplate");
    public static final RegistryObject<Item> WITHERBLADE_PRISONBREAK_LEGGINGS   = registerUncommon("witherblade_prisonbreak_leggings",   EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,   "witherblade_prisonbreak_leggings");
    public static final RegistryObject<Item> WITHERBLADE_PRISONBREAK_BOOTS      = registerUncommon("witherblade_prisonbreak_boots",      EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,      "witherblade_prisonbreak_boots");

    /**
     * The head piece is named goggles but is registered with ArmorItem.Type.HELMET, so it takes
     * the helmet slot like the other head pieces.
     */
    public static final RegistryObject<Item> STEELWING_GOGGLES    = registerUncommon("steelwing_goggles",    EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,     "steelwing_goggles");
    public static final RegistryObject<Item> STEELWING_CHESTPLATE = registerUncommon("steelwing_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "steelwing_chestplate");
    public static final RegistryObject<Item> STEELWING_LEGGINGS   = registerUncommon("steelwing_leggings",   EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,   "steelwing_leggings");
    public static final RegistryObject<Item> STEELWING_BOOTS      = registerUncommon("steelwing_boots",      EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,      "steelwing_boots");

    /**
     * As with the goggles above, the hood is an ordinary HELMET-type piece; only its name and
     * renderer key differ.
     */
    public static final RegistryObject<Item> WRAITH_HOOD       = registerUncommon("wraith_hood",       EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,     "wraith_hood");
    public static final RegistryObject<Item> WRAITH_CHESTPLATE = registerUncommon("wraith_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE, "wraith_chestplate");
    public static final RegistryObject<Item> WRAITH_LEGGINGS   = registerUncommon("wraith_leggings",   EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,   "wraith_leggings");
    public static final RegistryObject<Item> WRAITH_BOOTS      = registerUncommon("wraith_boots",      EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,      "wraith_boots");

    /**
     * Base helper with default Item.Properties. The supplier lambda delays building the
     * AddonArmorItem until the registry asks for it, and each call creates its own Properties
     * object.
     */
    private static RegistryObject<Item> registerPiece(String name, ArmorMaterial material, ArmorItem.Type type, String rendererKey) {
        return ITEMS.register(name, () -> new AddonArmorItem(material, type, new Item.Properties())
                .setRenderer(new ResourceLocation("arrzenhanced", rendererKey)));
    }
    /**
     * Same as registerPiece, but passes Rarity.UNCOMMON through m_41497_; every TITANIUM piece
     * above uses this helper.
     */
    private static RegistryObject<Item> registerUncommon(String name, ArmorMaterial material, ArmorItem.Type type, String rendererKey) {
        return ITEMS.register(name, () -> new AddonArmorItem(material, type, new Item.Properties().m_41497_(Rarity.UNCOMMON))
                .setRenderer(new ResourceLocation("arrzenhanced", rendererKey)));
    }
    /**
     * Same as registerPiece, with the m_41486_ property set and the rarity left at its default.
     */
    private static RegistryObject<Item> registerFireResistant(String name, ArmorMaterial material, ArmorItem.Type type, String rendererKey) {
        return ITEMS.register(name, () -> new AddonArmorItem(material, type, new Item.Properties().m_41486_())
                .setRenderer(new ResourceLocation("arrzenhanced", rendererKey)));
    }
    /**
     * Chains both property calls, using Rarity.EPIC in place of UNCOMMON. The Hyperior and Sabri
     * pieces are built this way.
     */
    private static RegistryObject<Item> registerEpicFireResistant(String name, ArmorMaterial material, ArmorItem.Type type, String rendererKey) {
        return ITEMS.register(name, () -> new AddonArmorItem(material, type, new Item.Properties().m_41497_(Rarity.EPIC).m_41486_())
                .setRenderer(new ResourceLocation("arrzenhanced", rendererKey)));
    }

    /**
     * Attaches the deferred register to the given bus, which builds the items when the item
     * registry event fires. Before that, the RegistryObject fields above resolve to no item.
     */
    public static void register(IEventBus bus) { ITEMS.register(bus); }
}
