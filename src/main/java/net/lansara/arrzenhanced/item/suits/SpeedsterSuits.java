/*
 * Declares fifteen speedster armour suits of four pieces each as deferred item registrations in
 * the "arrzenhanced" namespace. Each field gives ITEMS a supplier that builds an AddonArmorItem
 * from a material, a slot and a renderer location. Most pieces go through registerPiece, while one
 * helmet is built inline so it can also be made openable. Nothing is constructed until Forge's
 * item registry event reaches ITEMS, and that only happens after register(IEventBus) has attached
 * it to a bus. The RegistryObject fields are the handles other code uses to reach the finished
 * items.
 */
package net.lansara.arrzenhanced.item.suits;

import net.lansara.arrzenhanced.item.EnhancedArmorMaterials;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladium.item.AddonArmorItem;

/**
 * Holds only static state. Loading the class runs the field initializers from top to bottom, and
 * each one queues one registration in ITEMS.
 */
public class SpeedsterSuits {

    /**
     * Must stay declared above every field that calls registerPiece or ITEMS.register, because
     * static initializers run in source order. A field placed earlier would see ITEMS as null and
     * class loading would fail with a NullPointerException. Every name registered here lands in
     * the "arrzenhanced" namespace, so "flash_helmet" becomes arrzenhanced:flash_helmet.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "arrzenhanced");

    // ── Flash ────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> FLASH_HELMET = registerPiece(
            "flash_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/flash/helmet");
    /**
     * The renderer location is the mod namespace plus the given path, so this piece resolves to
     * arrzenhanced:speedsters/flash/chest. The slot parts of renderer paths are helmet, chest,
     * legs and boots, which differ from the helmet, chestplate, leggings and boots used in
     * registry names.
     */
    public static final RegistryObject<Item> FLASH_CHESTPLATE = registerPiece(
            "flash_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/flash/chest");
    /**
     * Registry names must be unique within ITEMS. Reusing a name such as "flash_leggings" makes
     * DeferredRegister throw while this initializer runs, and that aborts initialization of the
     * whole class.
     */
    public static final RegistryObject<Item> FLASH_LEGGINGS = registerPiece(
            "flash_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/flash/legs");
    /**
     * All four Flash pieces use BASIC_ARMOR, so their protection and durability come from that one
     * shared material.
     */
    public static final RegistryObject<Item> FLASH_BOOTS = registerPiece(
            "flash_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/flash/boots");

    // ── Reverse Flash ────────────────────────────────────────────────────────
    public static final RegistryObject<Item> REVERSE_FLASH_HELMET = registerPiece(
            "reverse_flash_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/reverse_flash/helmet");
    /**
     * Reverse Flash pieces use TITANIUM rather than BASIC_ARMOR. The material is passed per piece,
     * so changing it on one line changes only that piece; keep all four lines in step when editing
     * a set.
     */
    public static final RegistryObject<Item> REVERSE_FLASH_CHESTPLATE = registerPiece(
            "reverse_flash_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/reverse_flash/chest");
    public static final RegistryObject<Item> REVERSE_FLASH_LEGGINGS = registerPiece(
            "reverse_flash_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/reverse_flash/legs");
    /**
     * Each piece gets its own supplier and its own AddonArmorItem instance. Four separate
     * registrations are needed for one suit, one for each ArmorItem.Type slot.
     */
    public static final RegistryObject<Item> REVERSE_FLASH_BOOTS = registerPiece(
            "reverse_flash_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/reverse_flash/boots");

    // ── Black Flash ──────────────────────────────────────────────────────────
    public static final RegistryObject<Item> BLACK_FLASH_HELMET = ITEMS.register("black_flash_helmet", () ->
            new AddonArmorItem(EnhancedArmorMaterials.BLACK_FLASH, ArmorItem.Type.HELMET, new Item.Properties())
                    .setRenderer(new ResourceLocation("arrzenhanced", "black_flash/helmet"))
                    .enableOpenable(true, 0, new ResourceLocation("arrzenhanced", "black_flash.scream"),
                            SoundEvents.f_11865_.m_11660_(), null));
    /**
     * This set's helmet is built directly with ITEMS.register because it also calls enableOpenable
     * with a sound location and a sound event. The remaining three pieces need only a renderer, so
     * they use the helper. Renderer paths in this set have no "speedsters/" prefix, giving
     * arrzenhanced:black_flash/chest here.
     */
    public static final RegistryObject<Item> BLACK_FLASH_CHESTPLATE = registerPiece(
            "black_flash_chestplate", EnhancedArmorMaterials.BLACK_FLASH, ArmorItem.Type.CHESTPLATE,
            "black_flash/chest");
    /**
     * Uses the BLACK_FLASH material, which no other set in this class shares.
     */
    public static final RegistryObject<Item> BLACK_FLASH_LEGGINGS = registerPiece(
            "black_flash_leggings", EnhancedArmorMaterials.BLACK_FLASH, ArmorItem.Type.LEGGINGS,
            "black_flash/legs");
    public static final RegistryObject<Item> BLACK_FLASH_BOOTS = registerPiece(
            "black_flash_boots", EnhancedArmorMaterials.BLACK_FLASH, ArmorItem.Type.BOOTS,
            "black_flash/boots");

    // ── Zoom ──────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> ZOOM_HELMET = registerPiece(
            "zoom_helmet", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.HELMET,
            "speedsters/zoom/helmet");
    /**
     * Zoom and Reverse Flash are the only suits here that use TITANIUM.
     */
    public static final RegistryObject<Item> ZOOM_CHESTPLATE = registerPiece(
            "zoom_chestplate", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.CHESTPLATE,
            "speedsters/zoom/chest");
    public static final RegistryObject<Item> ZOOM_LEGGINGS = registerPiece(
            "zoom_leggings", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.LEGGINGS,
            "speedsters/zoom/legs");
    public static final RegistryObject<Item> ZOOM_BOOTS = registerPiece(
            "zoom_boots", EnhancedArmorMaterials.TITANIUM, ArmorItem.Type.BOOTS,
            "speedsters/zoom/boots");

    // ── Speedster Blaze ───────────────────────────────────────────────────────
    public static final RegistryObject<Item> SPEEDSTER_BLAZE_HELMET = registerPiece(
            "speedster_blaze_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/blaze/helmet");
    /**
     * From this set onward every suit uses BASIC_ARMOR and follows one pattern: the registry name
     * is speedster_<suit>_<slot> and the renderer path is speedsters/<suit>/<short slot>. For
     * example, "speedster_blaze_chestplate" pairs with "speedsters/blaze/chest". The Flash,
     * Reverse Flash, Black Flash and Zoom names carry no speedster_ prefix.
     */
    public static final RegistryObject<Item> SPEEDSTER_BLAZE_CHESTPLATE = registerPiece(
            "speedster_blaze_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/blaze/chest");
    public static final RegistryObject<Item> SPEEDSTER_BLAZE_LEGGINGS = registerPiece(
            "speedster_blaze_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/blaze/legs");
    public static final RegistryObject<Item> SPEEDSTER_BLAZE_BOOTS = registerPiece(
            "speedster_blaze_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/blaze/boots");

    // ── Speedster Comet ───────────────────────────────────────────────────────
    public static final RegistryObject<Item> SPEEDSTER_COMET_HELMET = registerPiece(
            "speedster_comet_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/comet/helmet");
    /**
     * The suit segment appears twice per piece, once in the registry name and once in the renderer
     * path. If the two drift apart, the item still registers but points at a renderer location for
     * a different suit.
     */
    public static final RegistryObject<Item> SPEEDSTER_COMET_CHESTPLATE = registerPiece(
            "speedster_comet_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/comet/chest");
    public static final RegistryObject<Item> SPEEDSTER_COMET_LEGGINGS = registerPiece(
            "speedster_comet_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/comet/legs");
    public static final RegistryObject<Item> SPEEDSTER_COMET_BOOTS = registerPiece(
            "speedster_comet_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/comet/boots");

    /**
     * Adding a suit means copying one four-field block and changing the suit segment on each line.
     * The field name, the registry name and the renderer path are independent strings, and nothing
     * here checks that they agree.
     */
    public static final RegistryObject<Item> SPEEDSTER_HERTZ_HELMET = registerPiece(
            "speedster_hertz_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/hertz/helmet");
    public static final RegistryObject<Item> SPEEDSTER_HERTZ_CHESTPLATE = registerPiece(
            "speedster_hertz_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/hertz/chest");
    public static final RegistryObject<Item> SPEEDSTER_HERTZ_LEGGINGS = registerPiece(
            "speedster_hertz_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/hertz/legs");
    public static final RegistryObject<Item> SPEEDSTER_HERTZ_BOOTS = registerPiece(
            "speedster_hertz_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/hertz/boots");

    // ── Speedster Joe ─────────────────────────────────────────────────────────
    public static final RegistryObject<Item> SPEEDSTER_JOE_HELMET = registerPiece(
            "speedster_joe_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/joe/helmet");
    /**
     * The returned RegistryObject is assigned immediately, but it holds no item until the registry
     * event has run the supplier.
     */
    public static final RegistryObject<Item> SPEEDSTER_JOE_CHESTPLATE = registerPiece(
            "speedster_joe_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/joe/chest");
    public static final RegistryObject<Item> SPEEDSTER_JOE_LEGGINGS = registerPiece(
            "speedster_joe_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/joe/legs");
    public static final RegistryObject<Item> SPEEDSTER_JOE_BOOTS = registerPiece(
            "speedster_joe_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/joe/boots");

    /**
     * Calling get() on any of these handles before the item registry event has run throws, because
     * the item does not exist yet. Code that reads them must run after registration, for example
     * in later lifecycle events or at game time.
     */
    public static final RegistryObject<Item> SPEEDSTER_KEELIOS_HELMET = registerPiece(
            "speedster_keelios_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/keelios/helmet");
    public static final RegistryObject<Item> SPEEDSTER_KEELIOS_CHESTPLATE = registerPiece(
            "speedster_keelios_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/keelios/chest");
    public static final RegistryObject<Item> SPEEDSTER_KEELIOS_LEGGINGS = registerPiece(
            "speedster_keelios_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/keelios/legs");
    public static final RegistryObject<Item> SPEEDSTER_KEELIOS_BOOTS = registerPiece(
            "speedster_keelios_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/keelios/boots");

    // ── Speedster Phantom ─────────────────────────────────────────────────────
    public static final RegistryObject<Item> SPEEDSTER_PHANTOM_HELMET = registerPiece(
            "speedster_phantom_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/phantom/helmet");
    /**
     * Field order here sets only the order in which suppliers are queued. Other code reaches each
     * item through its own field, not by its position.
     */
    public static final RegistryObject<Item> SPEEDSTER_PHANTOM_CHESTPLATE = registerPiece(
            "speedster_phantom_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/phantom/chest");
    public static final RegistryObject<Item> SPEEDSTER_PHANTOM_LEGGINGS = registerPiece(
            "speedster_phantom_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/phantom/legs");
    public static final RegistryObject<Item> SPEEDSTER_PHANTOM_BOOTS = registerPiece(
            "speedster_phantom_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/phantom/boots");

    // ── Speedster Redstone ────────────────────────────────────────────────────
    public static final RegistryObject<Item> SPEEDSTER_REDSTONE_HELMET = registerPiece(
            "speedster_redstone_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/redstone/helmet");
    /**
     * Same pattern as the neighbouring sets: BASIC_ARMOR material and a renderer path under
     * speedsters/redstone/.
     */
    public static final RegistryObject<Item> SPEEDSTER_REDSTONE_CHESTPLATE = registerPiece(
            "speedster_redstone_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/redstone/chest");
    public static final RegistryObject<Item> SPEEDSTER_REDSTONE_LEGGINGS = registerPiece(
            "speedster_redstone_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/redstone/legs");
    public static final RegistryObject<Item> SPEEDSTER_REDSTONE_BOOTS = registerPiece(
            "speedster_redstone_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/redstone/boots");

    /**
     * A new Item.Properties is created inside each supplier call, so no two pieces share a
     * properties object.
     */
    public static final RegistryObject<Item> SPEEDSTER_SNOWCON_HELMET = registerPiece(
            "speedster_snowcon_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/snowcon/helmet");
    public static final RegistryObject<Item> SPEEDSTER_SNOWCON_CHESTPLATE = registerPiece(
            "speedster_snowcon_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/snowcon/chest");
    public static final RegistryObject<Item> SPEEDSTER_SNOWCON_LEGGINGS = registerPiece(
            "speedster_snowcon_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/snowcon/legs");
    public static final RegistryObject<Item> SPEEDSTER_SNOWCON_BOOTS = registerPiece(
            "speedster_snowcon_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/snowcon/boots");

    /**
     * Renderer paths must contain only characters ResourceLocation accepts, such as lowercase
     * letters, digits, underscores and slashes. A path like "speedsters/Splitz/chest" would throw
     * when the supplier runs.
     */
    public static final RegistryObject<Item> SPEEDSTER_SPLITZ_HELMET = registerPiece(
            "speedster_splitz_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/splitz/helmet");
    public static final RegistryObject<Item> SPEEDSTER_SPLITZ_CHESTPLATE = registerPiece(
            "speedster_splitz_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/splitz/chest");
    public static final RegistryObject<Item> SPEEDSTER_SPLITZ_LEGGINGS = registerPiece(
            "speedster_splitz_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/splitz/legs");
    public static final RegistryObject<Item> SPEEDSTER_SPLITZ_BOOTS = registerPiece(
            "speedster_splitz_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/splitz/boots");

    /**
     * Registry names have the same character rules as renderer paths. DeferredRegister builds a
     * ResourceLocation from the name when the field is initialized, so a bad name fails at class
     * load.
     */
    public static final RegistryObject<Item> SPEEDSTER_TIDEMANN_HELMET = registerPiece(
            "speedster_tidemann_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/tidemann/helmet");
    public static final RegistryObject<Item> SPEEDSTER_TIDEMANN_CHESTPLATE = registerPiece(
            "speedster_tidemann_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/tidemann/chest");
    public static final RegistryObject<Item> SPEEDSTER_TIDEMANN_LEGGINGS = registerPiece(
            "speedster_tidemann_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/tidemann/legs");
    public static final RegistryObject<Item> SPEEDSTER_TIDEMANN_BOOTS = registerPiece(
            "speedster_tidemann_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/tidemann/boots");

    /**
     * Last suit in the class. With it, fifteen suits and sixty pieces are queued in ITEMS.
     */
    public static final RegistryObject<Item> SPEEDSTER_VITAMIX_HELMET = registerPiece(
            "speedster_vitamix_helmet", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.HELMET,
            "speedsters/vitamix/helmet");
    public static final RegistryObject<Item> SPEEDSTER_VITAMIX_CHESTPLATE = registerPiece(
            "speedster_vitamix_chestplate", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.CHESTPLATE,
            "speedsters/vitamix/chest");
    public static final RegistryObject<Item> SPEEDSTER_VITAMIX_LEGGINGS = registerPiece(
            "speedster_vitamix_leggings", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.LEGGINGS,
            "speedsters/vitamix/legs");
    /**
     * Boots of the final set, registered like every other boot piece here.
     */
    public static final RegistryObject<Item> SPEEDSTER_VITAMIX_BOOTS = registerPiece(
            "speedster_vitamix_boots", EnhancedArmorMaterials.BASIC_ARMOR, ArmorItem.Type.BOOTS,
            "speedsters/vitamix/boots");

    // ── Helper ────────────────────────────────────────────────────────────────
    private static RegistryObject<Item> registerPiece(String name, ArmorMaterial material,
                                                       ArmorItem.Type type, String renderer) {
        // The lambda captures material, type and renderer, and the registry calls it later rather
        // than here. The renderer ResourceLocation is therefore built at that later point, so a
        // bad path fails during the registry event rather than at class load. The value returned
        // by setRenderer is the object that gets registered.
        return ITEMS.register(name, () ->
                new AddonArmorItem(material, type, new Item.Properties())
                        .setRenderer(new ResourceLocation("arrzenhanced", renderer)));
    }

    /**
     * Attaches ITEMS to the given bus so it receives Forge's registry event, which fires on the
     * mod event bus. Call it once during mod construction, before registration runs, or none of
     * these items are created.
     */
    public static void register(IEventBus eventBus) {
        // Calling this static method initializes the class first, so every field above has already
        // queued its supplier before ITEMS is attached.
        ITEMS.register(eventBus);
    }
}
