/*
 * Registers forty-four armor items, eleven suits each made of a helmet, chestplate, leggings and
 * boots, all on the TITANIUM material, through one deferred item register in the "arrzenhanced"
 * namespace. Each static field passes a registry name, slot type and renderer path to
 * registerTachyonPiece, which queues a supplier instead of building the item right away. The items
 * are only built when Forge fires its item registry event, and that needs register to have been
 * called on the mod event bus first; until then the RegistryObject fields hold no item. Every
 * piece gets its own renderer location in the same namespace and the one shared tooltip component.
 */
package net.lansara.arrzenhanced.item.suits;

import java.util.List;

import net.lansara.arrzenhanced.item.EnhancedArmorMaterials;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladium.item.AddonArmorItem;

/**
 * All Tachyon suit pieces, each a Palladium armor item with its own renderer
 * and a shared Tachyon tooltip.
 */
public class TachyonSuits {
    /**
     * Holds the suppliers queued by registerTachyonPiece; the static field initializers below add
     * them in declaration order while the class loads, so the queue is complete before register
     * hands it to the event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "arrzenhanced");

    // ──────────────── Blaze ────────────────
    public static final RegistryObject<Item> TACHYON_BLAZE_HELMET = registerTachyonPiece(
            "tachyon_blaze_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/blaze/helmet_tachyon");
    /**
     * Chest pieces use "chest_tachyon" rather than "chestplate" in the renderer path, so the Blaze
     * set resolves to arrzenhanced:speedsters/blaze/helmet_tachyon, chest_tachyon, legs_tachyon
     * and boots_tachyon.
     */
    public static final RegistryObject<Item> TACHYON_BLAZE_CHESTPLATE = registerTachyonPiece(
            "tachyon_blaze_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/blaze/chest_tachyon");
    /**
     * Leggings map to "legs_tachyon" though the registry name says leggings, so a renderer path
     * cannot be built from the item name by swapping a suffix.
     */
    public static final RegistryObject<Item> TACHYON_BLAZE_LEGGINGS = registerTachyonPiece(
            "tachyon_blaze_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/blaze/legs_tachyon");
    /**
     * Boots keep the same word in both the registry name and the renderer file name.
     */
    public static final RegistryObject<Item> TACHYON_BLAZE_BOOTS = registerTachyonPiece(
            "tachyon_blaze_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/blaze/boots_tachyon");

    // ──────────────── Comet ────────────────
    public static final RegistryObject<Item> TACHYON_COMET_HELMET = registerTachyonPiece(
            "tachyon_comet_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/comet/helmet_tachyon");
    /**
     * The folder in the renderer path is the lowercase suit name under speedsters/, here
     * speedsters/comet/chest_tachyon.
     */
    public static final RegistryObject<Item> TACHYON_COMET_CHESTPLATE = registerTachyonPiece(
            "tachyon_comet_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/comet/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_COMET_LEGGINGS = registerTachyonPiece(
            "tachyon_comet_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/comet/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_COMET_BOOTS = registerTachyonPiece(
            "tachyon_comet_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/comet/boots_tachyon");

    // ──────────────── Cordaxe ────────────────
    public static final RegistryObject<Item> TACHYON_CORDAXE_HELMET = registerTachyonPiece(
            "tachyon_cordaxe_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "cordaxe/helmet_tachyon");
    /**
     * Unlike most sets, Cordaxe renderer paths sit directly under cordaxe/ with no speedsters/
     * folder, giving arrzenhanced:cordaxe/chest_tachyon.
     */
    public static final RegistryObject<Item> TACHYON_CORDAXE_CHESTPLATE = registerTachyonPiece(
            "tachyon_cordaxe_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "cordaxe/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_CORDAXE_LEGGINGS = registerTachyonPiece(
            "tachyon_cordaxe_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "cordaxe/legs_tachyon");
    /**
     * Boots close the Cordaxe set with the same top-level cordaxe/ folder.
     */
    public static final RegistryObject<Item> TACHYON_CORDAXE_BOOTS = registerTachyonPiece(
            "tachyon_cordaxe_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "cordaxe/boots_tachyon");

    // ──────────────── Hertz ────────────────
    public static final RegistryObject<Item> TACHYON_HERTZ_HELMET = registerTachyonPiece(
            "tachyon_hertz_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/hertz/helmet_tachyon");
    /**
     * Hertz goes back to the speedsters/ layout, giving
     * arrzenhanced:speedsters/hertz/chest_tachyon.
     */
    public static final RegistryObject<Item> TACHYON_HERTZ_CHESTPLATE = registerTachyonPiece(
            "tachyon_hertz_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/hertz/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_HERTZ_LEGGINGS = registerTachyonPiece(
            "tachyon_hertz_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/hertz/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_HERTZ_BOOTS = registerTachyonPiece(
            "tachyon_hertz_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/hertz/boots_tachyon");

    // ──────────────── Joe ────────────────
    public static final RegistryObject<Item> TACHYON_JOE_HELMET = registerTachyonPiece(
            "tachyon_joe_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/joe/helmet_tachyon");
    /**
     * The Joe set follows the speedsters/joe/ layout for all four slots.
     */
    public static final RegistryObject<Item> TACHYON_JOE_CHESTPLATE = registerTachyonPiece(
            "tachyon_joe_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/joe/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_JOE_LEGGINGS = registerTachyonPiece(
            "tachyon_joe_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/joe/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_JOE_BOOTS = registerTachyonPiece(
            "tachyon_joe_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/joe/boots_tachyon");

    // ──────────────── Keelios ────────────────
    public static final RegistryObject<Item> TACHYON_KEELIOS_HELMET = registerTachyonPiece(
            "tachyon_keelios_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/keelios/helmet_tachyon");
    /**
     * The Keelios set follows the speedsters/keelios/ layout for all four slots.
     */
    public static final RegistryObject<Item> TACHYON_KEELIOS_CHESTPLATE = registerTachyonPiece(
            "tachyon_keelios_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/keelios/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_KEELIOS_LEGGINGS = registerTachyonPiece(
            "tachyon_keelios_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/keelios/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_KEELIOS_BOOTS = registerTachyonPiece(
            "tachyon_keelios_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/keelios/boots_tachyon");

    // ──────────────── Phantom ────────────────
    public static final RegistryObject<Item> TACHYON_PHANTOM_HELMET = registerTachyonPiece(
            "tachyon_phantom_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/phantom/helmet_tachyon");
    /**
     * The Phantom set follows the speedsters/phantom/ layout for all four slots.
     */
    public static final RegistryObject<Item> TACHYON_PHANTOM_CHESTPLATE = registerTachyonPiece(
            "tachyon_phantom_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/phantom/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_PHANTOM_LEGGINGS = registerTachyonPiece(
            "tachyon_phantom_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/phantom/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_PHANTOM_BOOTS = registerTachyonPiece(
            "tachyon_phantom_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/phantom/boots_tachyon");

    // ──────────────── Redstone ────────────────
    public static final RegistryObject<Item> TACHYON_REDSTONE_HELMET = registerTachyonPiece(
            "tachyon_redstone_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/redstone/helmet_tachyon");
    /**
     * The Redstone set follows the speedsters/redstone/ layout for all four slots.
     */
    public static final RegistryObject<Item> TACHYON_REDSTONE_CHESTPLATE = registerTachyonPiece(
            "tachyon_redstone_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/redstone/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_REDSTONE_LEGGINGS = registerTachyonPiece(
            "tachyon_redstone_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/redstone/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_REDSTONE_BOOTS = registerTachyonPiece(
            "tachyon_redstone_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/redstone/boots_tachyon");

    // ──────────────── Snowcon ────────────────
    public static final RegistryObject<Item> TACHYON_SNOWCON_HELMET = registerTachyonPiece(
            "tachyon_snowcon_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/snowcon/helmet_tachyon");
    /**
     * The Snowcon set follows the speedsters/snowcon/ layout for all four slots.
     */
    public static final RegistryObject<Item> TACHYON_SNOWCON_CHESTPLATE = registerTachyonPiece(
            "tachyon_snowcon_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/snowcon/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_SNOWCON_LEGGINGS = registerTachyonPiece(
            "tachyon_snowcon_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/snowcon/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_SNOWCON_BOOTS = registerTachyonPiece(
            "tachyon_snowcon_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/snowcon/boots_tachyon");

    // ──────────────── Speedburst ────────────────
    public static final RegistryObject<Item> TACHYON_SPEEDBURST_HELMET = registerTachyonPiece(
            "tachyon_speedburst_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedburst/helmet_tachyon");
    /**
     * Like Cordaxe, Speedburst renderer paths sit at the top level under speedburst/, giving
     * arrzenhanced:speedburst/chest_tachyon.
     */
    public static final RegistryObject<Item> TACHYON_SPEEDBURST_CHESTPLATE = registerTachyonPiece(
            "tachyon_speedburst_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedburst/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_SPEEDBURST_LEGGINGS = registerTachyonPiece(
            "tachyon_speedburst_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedburst/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_SPEEDBURST_BOOTS = registerTachyonPiece(
            "tachyon_speedburst_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedburst/boots_tachyon");

    // ──────────────── Tidemann ────────────────
    public static final RegistryObject<Item> TACHYON_TIDEMANN_HELMET = registerTachyonPiece(
            "tachyon_tidemann_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/tidemann/helmet_tachyon");
    /**
     * Tidemann is the last set queued and uses the speedsters/tidemann/ layout.
     */
    public static final RegistryObject<Item> TACHYON_TIDEMANN_CHESTPLATE = registerTachyonPiece(
            "tachyon_tidemann_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/tidemann/chest_tachyon");
    public static final RegistryObject<Item> TACHYON_TIDEMANN_LEGGINGS = registerTachyonPiece(
            "tachyon_tidemann_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/tidemann/legs_tachyon");
    public static final RegistryObject<Item> TACHYON_TIDEMANN_BOOTS = registerTachyonPiece(
            "tachyon_tidemann_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/tidemann/boots_tachyon");

    /**
     * Built once while the class loads, and every item's tooltip list holds this same instance. It
     * is declared below the item fields, which works only because registerTachyonPiece reads it
     * inside the supplier, after class initialization has finished. Reading it directly in that
     * method's body would see null, because the item field initializers run first.
     */
    private static final Component TACHYON_TOOLTIP =
            Component.m_237115_("tooltip.arrzenhanced.tachyon_suit");

    /** Helper — creates an AddonArmorItem with the given Palladium renderer ResourceLocation. */
    private static RegistryObject<Item> registerTachyonPiece(String name, ArmorMaterial material,
                                                              ArmorItem.Type type, String rendererPath) {
        // ITEMS.register stores the lambda and returns a RegistryObject at once. The lambda runs
        // later, when the item registry event fires, so the item, its renderer and its tooltip are
        // created then rather than during field initialization. DeferredRegister rejects a
        // repeated name.
        return ITEMS.register(name, () -> {
            // A fresh default Item.Properties is made for each piece. Material and slot come
            // straight from the caller, so every piece here shares TITANIUM and the pieces differ
            // only in type, name and renderer.
            AddonArmorItem item = new AddonArmorItem(material, type, new Item.Properties());
            // The renderer location is the namespace plus the given path. For example,
            // "speedsters/hertz/legs_tachyon" becomes arrzenhanced:speedsters/hertz/legs_tachyon.
            // A path with characters ResourceLocation does not allow would throw here, during the
            // registry event, not when the class loads.
            item.setRenderer(new ResourceLocation("arrzenhanced", rendererPath));
            // List.of gives an immutable one-element list. TACHYON_TOOLTIP is read here, after
            // class initialization, so it is already set.
            item.setTooltip(List.of(TACHYON_TOOLTIP));
            // The configured item is what the registry stores under the given name and what the
            // returned RegistryObject yields from get().
            return item;
        });
    }

    /**
     * Call this once from the mod setup with the mod event bus, before registry events fire. The
     * call also forces this class to load, which runs every field initializer above and fills
     * ITEMS.
     */
    public static void register(IEventBus modEventBus) {
        // Subscribes ITEMS to the bus. Without this call the queued suppliers never run and every
        // RegistryObject above stays empty.
        ITEMS.register(modEventBus);
    }
}
