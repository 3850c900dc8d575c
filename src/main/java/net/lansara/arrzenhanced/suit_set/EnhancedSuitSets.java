/*
 * Builds the mod's catalogue of suit sets, each grouping armor items from the mod's item holders
 * (EnhancedItems, SpeedsterSuits, TachyonSuits, OriginalSuits, PatronSuits) under an id in the
 * "arrzenhanced" namespace of Palladium's SuitSet registry. Every field goes through the one
 * shared DeferredRegister, passing an id string and a lambda that constructs the SuitSet when the
 * register asks for it rather than when the field is initialized. Each SuitSet gets six arguments:
 * the first two are null in every entry here, and the last four are item references whose names
 * mark them as head, chest, leg and boot pieces. A few sets pass null in the head position as
 * well. The RegistrySupplier stored in each field is the handle other code uses to reach the built
 * set once registration has happened.
 */
package net.lansara.arrzenhanced.suit_set;

import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.item.suits.SpeedsterSuits;
import net.lansara.arrzenhanced.item.suits.TachyonSuits;
import net.threetag.palladium.item.SuitSet;
import net.threetag.palladiumcore.registry.DeferredRegister;
import net.threetag.palladiumcore.registry.RegistrySupplier;

/**
 * Holds only static fields and is never instantiated. Static initializers run top to bottom the
 * first time the class is touched, so each register call below queues its entry in declaration
 * order.
 */
public class EnhancedSuitSets {

    /**
     * Single register shared by every set below. Because it is declared first, it is already
     * initialized when the later field initializers call SUIT_SETS.register; moving it below them
     * would leave it null at that point and fail class initialization. Its namespace prefixes each
     * id, so "flash" becomes the key arrzenhanced:flash.
     */
    public static final DeferredRegister<SuitSet> SUIT_SETS = DeferredRegister.create("arrzenhanced", SuitSet.REGISTRY);

    //Special Suits

    public static final RegistrySupplier<SuitSet> FANTASTIC_SET = SUIT_SETS.register("fantastic_set", ()-> new SuitSet(
            null,
            null,
            null,
            EnhancedItems.FANTASTIC_CHESTPLATE,
            EnhancedItems.FANTASTIC_LEGGINGS,
            EnhancedItems.FANTASTIC_BOOTS
    ));

    /**
     * The field name and the id differ. The registry key is arrzenhanced:radiation_utilization, so
     * any lookup by id must use that string, not the field name. Unlike FANTASTIC_SET just above,
     * which passes null third, this set supplies a head item in the third position.
     */
    public static final RegistrySupplier<SuitSet> RADIATION_UTIL = SUIT_SETS.register("radiation_utilization", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.RADIATION_UTIL_HELMET,
            EnhancedItems.RADIATION_UTIL_CHESTPLATE,
            EnhancedItems.RADIATION_UTIL_LEGGINGS,
            EnhancedItems.RADIATION_UTIL_BOOTS
    ));

    /**
     * Separate from SPEEDBURST further down, which draws on OriginalSuits items under the plain id
     * speedburst, and from SPEEDBURST_CYAN and TACHYON_SPEEDBURST. All four ids are distinct
     * strings, so they sit side by side in the registry. Two registrations with the same id would
     * collide on one key.
     */
    public static final RegistrySupplier<SuitSet> CLASSIC_SPEEDBURST = SUIT_SETS.register("classic_speedburst", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.CLASSIC_SPEEDBURST_HELMET,
            EnhancedItems.CLASSIC_SPEEDBURST_CHESTPLATE,
            EnhancedItems.CLASSIC_SPEEDBURST_LEGGINGS,
            EnhancedItems.CLASSIC_SPEEDBURST_BOOTS
    ));

    /**
     * The four item arguments are field reads inside the lambda body, so EnhancedItems is
     * consulted only when the lambda runs, not when this field is initialized. Those item fields
     * therefore need to hold their values by the time the register builds its entries.
     */
    public static final RegistrySupplier<SuitSet> SPEEDBURST_CYAN = SUIT_SETS.register("speedburst_cyan", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.SPEEDBURST_CYAN_HELMET,
            EnhancedItems.SPEEDBURST_CYAN_CHESTPLATE,
            EnhancedItems.SPEEDBURST_CYAN_LEGGINGS,
            EnhancedItems.SPEEDBURST_CYAN_BOOTS
    ));

    /**
     * Same shape as the neighbouring sets: two leading nulls, then the helmet, chestplate,
     * leggings and boots that share the PRISM_DRONE prefix. This is separate from IRON_PRISM,
     * which takes its pieces from OriginalSuits.
     */
    public static final RegistrySupplier<SuitSet> PRISM_DRONE = SUIT_SETS.register("prism_drone", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.PRISM_DRONE_HELMET,
            EnhancedItems.PRISM_DRONE_CHESTPLATE,
            EnhancedItems.PRISM_DRONE_LEGGINGS,
            EnhancedItems.PRISM_DRONE_BOOTS
    ));

    /**
     * Argument order is what ties each item to its position, so swapping two lines here would
     * pass, for example, the leggings where the chestplate is expected. The compiler cannot catch
     * that if both fields have the same type.
     */
    public static final RegistrySupplier<SuitSet> RESONADE = SUIT_SETS.register("resonade", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.RESONADE_HELMET,
            EnhancedItems.RESONADE_CHESTPLATE,
            EnhancedItems.RESONADE_LEGGINGS,
            EnhancedItems.RESONADE_BOOTS
    ));

    /**
     * Takes its pieces from EnhancedItems. VIBEMAN and VIBEMAN_TITANIUM further down take theirs
     * from OriginalSuits and put goggles, not a helmet, in the head position.
     */
    public static final RegistrySupplier<SuitSet> VIBEMAN_ESSENTIUM = SUIT_SETS.register("vibeman_essentium", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.VIBEMAN_ESSENTIUM_HELMET,
            EnhancedItems.VIBEMAN_ESSENTIUM_CHESTPLATE,
            EnhancedItems.VIBEMAN_ESSENTIUM_LEGGINGS,
            EnhancedItems.VIBEMAN_ESSENTIUM_BOOTS
    ));

    /**
     * The id rose_rush is the only link between this set and anything that refers to it by key.
     * Renaming the Java field is harmless for lookups by key, but changing the string leaves any
     * lookup by the old id without a match.
     */
    public static final RegistrySupplier<SuitSet> ROSE_RUSH = SUIT_SETS.register("rose_rush", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.ROSE_RUSH_HELMET,
            EnhancedItems.ROSE_RUSH_CHESTPLATE,
            EnhancedItems.ROSE_RUSH_LEGGINGS,
            EnhancedItems.ROSE_RUSH_BOOTS
    ));

    /**
     * Built entirely from EnhancedItems fields with the CODE_RACER prefix. This is a different
     * entry from CODE_WRAITH among the later sets, whose items come from PatronSuits.
     */
    public static final RegistrySupplier<SuitSet> CODE_RACER = SUIT_SETS.register("code_racer", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.CODE_RACER_HELMET,
            EnhancedItems.CODE_RACER_CHESTPLATE,
            EnhancedItems.CODE_RACER_LEGGINGS,
            EnhancedItems.CODE_RACER_BOOTS
    ));

    /**
     * Last of the sets built from EnhancedItems. The entries that follow switch to SpeedsterSuits
     * as their item source, so the lambdas from here on load that holder class instead.
     */
    public static final RegistrySupplier<SuitSet> DEATHSPARK = SUIT_SETS.register("deathspark", ()-> new SuitSet(
            null,
            null,
            EnhancedItems.DEATHSPARK_HELMET,
            EnhancedItems.DEATHSPARK_CHESTPLATE,
            EnhancedItems.DEATHSPARK_LEGGINGS,
            EnhancedItems.DEATHSPARK_BOOTS
    ));

    /**
     * First set whose pieces come from SpeedsterSuits. As with every entry, the four references
     * share one prefix, so renaming the item fields in that holder means changing all four lines
     * here together.
     */
    public static final RegistrySupplier<SuitSet> FLASH = SUIT_SETS.register("flash", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.FLASH_HELMET,
            SpeedsterSuits.FLASH_CHESTPLATE,
            SpeedsterSuits.FLASH_LEGGINGS,
            SpeedsterSuits.FLASH_BOOTS
    ));

    /**
     * Registered under reverse_flash. Its pieces are distinct fields from FLASH's, even though
     * both sets follow the same four-piece layout.
     */
    public static final RegistrySupplier<SuitSet> REVERSE_FLASH = SUIT_SETS.register("reverse_flash", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.REVERSE_FLASH_HELMET,
            SpeedsterSuits.REVERSE_FLASH_CHESTPLATE,
            SpeedsterSuits.REVERSE_FLASH_LEGGINGS,
            SpeedsterSuits.REVERSE_FLASH_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> BLACK_FLASH = SUIT_SETS.register("black_flash", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.BLACK_FLASH_HELMET,
            SpeedsterSuits.BLACK_FLASH_CHESTPLATE,
            SpeedsterSuits.BLACK_FLASH_LEGGINGS,
            SpeedsterSuits.BLACK_FLASH_BOOTS
    ));

    /**
     * The id is the lowercase form of the field name here. That holds for most entries, but not
     * all: see RADIATION_UTIL and PRISONBREAK_WITHERBLADE.
     */
    public static final RegistrySupplier<SuitSet> ZOOM = SUIT_SETS.register("zoom", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.ZOOM_HELMET,
            SpeedsterSuits.ZOOM_CHESTPLATE,
            SpeedsterSuits.ZOOM_LEGGINGS,
            SpeedsterSuits.ZOOM_BOOTS
    ));

    /**
     * The speedster_ ids from here to speedster_vitamix share several suffixes with the later
     * tachyon_ ids, for example speedster_blaze and tachyon_blaze. Because the prefixes differ,
     * the keys do not clash, and each set points at its own holder class.
     */
    public static final RegistrySupplier<SuitSet> SPEEDSTER_BLAZE = SUIT_SETS.register("speedster_blaze", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_BLAZE_HELMET,
            SpeedsterSuits.SPEEDSTER_BLAZE_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_BLAZE_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_BLAZE_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_COMET = SUIT_SETS.register("speedster_comet", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_COMET_HELMET,
            SpeedsterSuits.SPEEDSTER_COMET_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_COMET_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_COMET_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_HERTZ = SUIT_SETS.register("speedster_hertz", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_HERTZ_HELMET,
            SpeedsterSuits.SPEEDSTER_HERTZ_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_HERTZ_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_HERTZ_BOOTS
    ));

    /**
     * Like every entry, this passes null for the first two arguments. Only the four armor
     * references carry items from SpeedsterSuits.
     */
    public static final RegistrySupplier<SuitSet> SPEEDSTER_JOE = SUIT_SETS.register("speedster_joe", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_JOE_HELMET,
            SpeedsterSuits.SPEEDSTER_JOE_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_JOE_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_JOE_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_KEELIOS = SUIT_SETS.register("speedster_keelios", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_KEELIOS_HELMET,
            SpeedsterSuits.SPEEDSTER_KEELIOS_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_KEELIOS_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_KEELIOS_BOOTS
    ));

    /**
     * Same pattern as its neighbours; the missing space before the lambda arrow has no effect on
     * what is registered.
     */
    public static final RegistrySupplier<SuitSet> SPEEDSTER_PHANTOM = SUIT_SETS.register("speedster_phantom",()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_PHANTOM_HELMET,
            SpeedsterSuits.SPEEDSTER_PHANTOM_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_PHANTOM_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_PHANTOM_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_REDSTONE = SUIT_SETS.register("speedster_redstone", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_REDSTONE_HELMET,
            SpeedsterSuits.SPEEDSTER_REDSTONE_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_REDSTONE_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_REDSTONE_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_SNOWCON = SUIT_SETS.register("speedster_snowcon", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_SNOWCON_HELMET,
            SpeedsterSuits.SPEEDSTER_SNOWCON_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_SNOWCON_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_SNOWCON_BOOTS
    ));

    /**
     * speedster_splitz and speedster_vitamix below have no tachyon_ counterpart among the later
     * entries. SPLITZ, keyed splitz, is a third id and takes its pieces from OriginalSuits.
     */
    public static final RegistrySupplier<SuitSet> SPEEDSTER_SPLITZ = SUIT_SETS.register("speedster_splitz", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_SPLITZ_HELMET,
            SpeedsterSuits.SPEEDSTER_SPLITZ_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_SPLITZ_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_SPLITZ_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_TIDEMANN = SUIT_SETS.register("speedster_tidemann", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_TIDEMANN_HELMET,
            SpeedsterSuits.SPEEDSTER_TIDEMANN_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_TIDEMANN_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_TIDEMANN_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> SPEEDSTER_VITAMIX = SUIT_SETS.register("speedster_vitamix", ()-> new SuitSet(
            null,
            null,
            SpeedsterSuits.SPEEDSTER_VITAMIX_HELMET,
            SpeedsterSuits.SPEEDSTER_VITAMIX_CHESTPLATE,
            SpeedsterSuits.SPEEDSTER_VITAMIX_LEGGINGS,
            SpeedsterSuits.SPEEDSTER_VITAMIX_BOOTS
    ));

    /**
     * First of the sets taken from TachyonSuits, each keyed tachyon_<name>; this one resolves to
     * arrzenhanced:tachyon_blaze. Unlike the earlier blocks, these entries have no blank line
     * between them, which makes no difference to registration.
     */
    public static final RegistrySupplier<SuitSet> TACHYON_BLAZE = SUIT_SETS.register("tachyon_blaze", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_BLAZE_HELMET,
            TachyonSuits.TACHYON_BLAZE_CHESTPLATE,
            TachyonSuits.TACHYON_BLAZE_LEGGINGS,
            TachyonSuits.TACHYON_BLAZE_BOOTS
    ));
    public static final RegistrySupplier<SuitSet> TACHYON_COMET = SUIT_SETS.register("tachyon_comet", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_COMET_HELMET,
            TachyonSuits.TACHYON_COMET_CHESTPLATE,
            TachyonSuits.TACHYON_COMET_LEGGINGS,
            TachyonSuits.TACHYON_COMET_BOOTS
    ));
    /**
     * tachyon_cordaxe has no speedster_ counterpart. The plain CORDAXE set further down is a
     * separate key and draws on OriginalSuits.
     */
    public static final RegistrySupplier<SuitSet> TACHYON_CORDAXE = SUIT_SETS.register("tachyon_cordaxe", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_CORDAXE_HELMET,
            TachyonSuits.TACHYON_CORDAXE_CHESTPLATE,
            TachyonSuits.TACHYON_CORDAXE_LEGGINGS,
            TachyonSuits.TACHYON_CORDAXE_BOOTS
    ));
    public static final RegistrySupplier<SuitSet> TACHYON_HERTZ = SUIT_SETS.register("tachyon_hertz", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_HERTZ_HELMET,
            TachyonSuits.TACHYON_HERTZ_CHESTPLATE,
            TachyonSuits.TACHYON_HERTZ_LEGGINGS,
            TachyonSuits.TACHYON_HERTZ_BOOTS
    ));
    public static final RegistrySupplier<SuitSet> TACHYON_JOE = SUIT_SETS.register("tachyon_joe", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_JOE_HELMET,
            TachyonSuits.TACHYON_JOE_CHESTPLATE,
            TachyonSuits.TACHYON_JOE_LEGGINGS,
            TachyonSuits.TACHYON_JOE_BOOTS
    ));
    /**
     * Reads TachyonSuits fields only when the lambda is invoked, so initializing this class does
     * not by itself force TachyonSuits to load.
     */
    public static final RegistrySupplier<SuitSet> TACHYON_KEELIOS = SUIT_SETS.register("tachyon_keelios", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_KEELIOS_HELMET,
            TachyonSuits.TACHYON_KEELIOS_CHESTPLATE,
            TachyonSuits.TACHYON_KEELIOS_LEGGINGS,
            TachyonSuits.TACHYON_KEELIOS_BOOTS
    ));
    public static final RegistrySupplier<SuitSet> TACHYON_PHANTOM = SUIT_SETS.register("tachyon_phantom", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_PHANTOM_HELMET,
            TachyonSuits.TACHYON_PHANTOM_CHESTPLATE,
            TachyonSuits.TACHYON_PHANTOM_LEGGINGS,
            TachyonSuits.TACHYON_PHANTOM_BOOTS
    ));
    public static final RegistrySupplier<SuitSet> TACHYON_REDSTONE = SUIT_SETS.register("tachyon_redstone", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_REDSTONE_HELMET,
            TachyonSuits.TACHYON_REDSTONE_CHESTPLATE,
            TachyonSuits.TACHYON_REDSTONE_LEGGINGS,
            TachyonSuits.TACHYON_REDSTONE_BOOTS
    ));
    public static final RegistrySupplier<SuitSet> TACHYON_SNOWCON = SUIT_SETS.register("tachyon_snowcon", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_SNOWCON_HELMET,
            TachyonSuits.TACHYON_SNOWCON_CHESTPLATE,
            TachyonSuits.TACHYON_SNOWCON_LEGGINGS,
            TachyonSuits.TACHYON_SNOWCON_BOOTS
    ));
    /**
     * A fourth speedburst-named entry alongside classic_speedburst, speedburst_cyan and
     * speedburst. Each key is distinct, so all of them register.
     */
    public static final RegistrySupplier<SuitSet> TACHYON_SPEEDBURST = SUIT_SETS.register("tachyon_speedburst", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_SPEEDBURST_HELMET,
            TachyonSuits.TACHYON_SPEEDBURST_CHESTPLATE,
            TachyonSuits.TACHYON_SPEEDBURST_LEGGINGS,
            TachyonSuits.TACHYON_SPEEDBURST_BOOTS
    ));
    /**
     * Last TachyonSuits entry; the sets after it take their pieces from OriginalSuits.
     */
    public static final RegistrySupplier<SuitSet> TACHYON_TIDEMANN = SUIT_SETS.register("tachyon_tidemann", ()-> new SuitSet(
            null,
            null,
            TachyonSuits.TACHYON_TIDEMANN_HELMET,
            TachyonSuits.TACHYON_TIDEMANN_CHESTPLATE,
            TachyonSuits.TACHYON_TIDEMANN_LEGGINGS,
            TachyonSuits.TACHYON_TIDEMANN_BOOTS
    ));

    //Original Suits

    public static final RegistrySupplier<SuitSet> IRON_PRISM = SUIT_SETS.register("iron_prism", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.IRON_PRISM_HELMET,
            OriginalSuits.IRON_PRISM_CHESTPLATE,
            OriginalSuits.IRON_PRISM_LEGGINGS,
            OriginalSuits.IRON_PRISM_BOOTS
    ));

    /**
     * Spread over more lines than the others but identical in effect: an id and a lambda that
     * returns a SuitSet with the same six-argument layout.
     */
    public static final RegistrySupplier<SuitSet> DEADZONE = SUIT_SETS.register("deadzone",
            () -> new SuitSet(
                    null,
                    null,
                    OriginalSuits.DEADZONE_HELMET,
                    OriginalSuits.DEADZONE_CHESTPLATE,
                    OriginalSuits.DEADZONE_LEGGINGS,
                    OriginalSuits.DEADZONE_BOOTS
            ));

    /**
     * Base entry of a family. PHANTOM_KNIGHT_S2 and PHANTOM_KNIGHT_DRAGONSPYRE below each register
     * their own items under their own ids, so changing this set's pieces leaves them untouched.
     */
    public static final RegistrySupplier<SuitSet> PHANTOM_KNIGHT = SUIT_SETS.register("phantom_knight", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.PHANTOM_KNIGHT_HELMET,
            OriginalSuits.PHANTOM_KNIGHT_CHESTPLATE,
            OriginalSuits.PHANTOM_KNIGHT_LEGGINGS,
            OriginalSuits.PHANTOM_KNIGHT_BOOTS
    ));

    /**
     * The _s2 suffix appears in both the id and every item field, keeping this set's pieces apart
     * from PHANTOM_KNIGHT's.
     */
    public static final RegistrySupplier<SuitSet> PHANTOM_KNIGHT_S2 = SUIT_SETS.register("phantom_knight_s2", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.PHANTOM_KNIGHT_S2_HELMET,
            OriginalSuits.PHANTOM_KNIGHT_S2_CHESTPLATE,
            OriginalSuits.PHANTOM_KNIGHT_S2_LEGGINGS,
            OriginalSuits.PHANTOM_KNIGHT_S2_BOOTS
    ));

    /**
     * The head position is null here, so only chestplate, leggings and boots are named.
     * EMBERHAIL_DRAGONSPYRE, by contrast, supplies a helmet.
     */
    public static final RegistrySupplier<SuitSet> EMBERHAIL = SUIT_SETS.register("emberhail", ()-> new SuitSet(
            null,
            null,
            null,
            OriginalSuits.EMBERHAIL_CHESTPLATE,
            OriginalSuits.EMBERHAIL_LEGGINGS,
            OriginalSuits.EMBERHAIL_BOOTS
    ));

    /**
     * Also passes null for the head piece, matching EMBERHAIL above; its three remaining pieces
     * are separate fields with the UPGRADED_ prefix.
     */
    public static final RegistrySupplier<SuitSet> UPGRADED_EMBERHAIL = SUIT_SETS.register("upgraded_emberhail", ()-> new SuitSet(
            null,
            null,
            null,
            OriginalSuits.UPGRADED_EMBERHAIL_CHESTPLATE,
            OriginalSuits.UPGRADED_EMBERHAIL_LEGGINGS,
            OriginalSuits.UPGRADED_EMBERHAIL_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> HEXIOS = SUIT_SETS.register("hexios", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.HEXIOS_HELMET,
            OriginalSuits.HEXIOS_CHESTPLATE,
            OriginalSuits.HEXIOS_LEGGINGS,
            OriginalSuits.HEXIOS_BOOTS
    ));

    /**
     * Same layout as HEXIOS above but with separate SUPREME_HEXIOS items, registered under its own
     * id.
     */
    public static final RegistrySupplier<SuitSet> SUPREME_HEXIOS = SUIT_SETS.register("supreme_hexios", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.SUPREME_HEXIOS_HELMET,
            OriginalSuits.SUPREME_HEXIOS_CHESTPLATE,
            OriginalSuits.SUPREME_HEXIOS_LEGGINGS,
            OriginalSuits.SUPREME_HEXIOS_BOOTS
    ));

    /**
     * The head position holds VIBEMAN_GOGGLES rather than an item named helmet. The position, not
     * the name, decides how the item is passed to SuitSet.
     */
    public static final RegistrySupplier<SuitSet> VIBEMAN = SUIT_SETS.register("vibeman", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.VIBEMAN_GOGGLES,
            OriginalSuits.VIBEMAN_CHESTPLATE,
            OriginalSuits.VIBEMAN_LEGGINGS,
            OriginalSuits.VIBEMAN_BOOTS
    ));

    /**
     * Mirrors VIBEMAN with the TITANIUM variant's items, again with goggles in the head position.
     */
    public static final RegistrySupplier<SuitSet> VIBEMAN_TITANIUM = SUIT_SETS.register("vibeman_titanium", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.VIBEMAN_TITANIUM_GOGGLES,
            OriginalSuits.VIBEMAN_TITANIUM_CHESTPLATE,
            OriginalSuits.VIBEMAN_TITANIUM_LEGGINGS,
            OriginalSuits.VIBEMAN_TITANIUM_BOOTS
    ));


    public static final RegistrySupplier<SuitSet> CORDAXE = SUIT_SETS.register("cordaxe", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.CORDAXE_HELMET,
            OriginalSuits.CORDAXE_CHESTPLATE,
            OriginalSuits.CORDAXE_LEGGINGS,
            OriginalSuits.CORDAXE_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> ORANGE_BAT = SUIT_SETS.register("orange_bat", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.ORANGE_BAT_HELMET,
            OriginalSuits.ORANGE_BAT_CHESTPLATE,
            OriginalSuits.ORANGE_BAT_LEGGINGS,
            OriginalSuits.ORANGE_BAT_BOOTS
    ));

    /**
     * First of three redstone_mech entries. The _mk2 and _mk3 sets below each name their own four
     * items, so the three are independent registrations.
     */
    public static final RegistrySupplier<SuitSet> REDSTONE_MECH = SUIT_SETS.register("redstone_mech", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.REDSTONE_MECH_HELMET,
            OriginalSuits.REDSTONE_MECH_CHESTPLATE,
            OriginalSuits.REDSTONE_MECH_LEGGINGS,
            OriginalSuits.REDSTONE_MECH_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> REDSTONE_MECH_MK2 = SUIT_SETS.register("redstone_mech_mk2", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.REDSTONE_MECH_MK2_HELMET,
            OriginalSuits.REDSTONE_MECH_MK2_CHESTPLATE,
            OriginalSuits.REDSTONE_MECH_MK2_LEGGINGS,
            OriginalSuits.REDSTONE_MECH_MK2_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> REDSTONE_MECH_MK3 = SUIT_SETS.register("redstone_mech_mk3", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.REDSTONE_MECH_MK3_HELMET,
            OriginalSuits.REDSTONE_MECH_MK3_CHESTPLATE,
            OriginalSuits.REDSTONE_MECH_MK3_LEGGINGS,
            OriginalSuits.REDSTONE_MECH_MK3_BOOTS
    ));

    /**
     * The plain speedburst id, distinct from the EnhancedItems and TachyonSuits speedburst entries
     * registered above.
     */
    public static final RegistrySupplier<SuitSet> SPEEDBURST = SUIT_SETS.register("speedburst", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.SPEEDBURST_HELMET,
            OriginalSuits.SPEEDBURST_CHESTPLATE,
            OriginalSuits.SPEEDBURST_LEGGINGS,
            OriginalSuits.SPEEDBURST_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> CURRENT = SUIT_SETS.register("current", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.CURRENT_HELMET,
            OriginalSuits.CURRENT_CHESTPLATE,
            OriginalSuits.CURRENT_LEGGINGS,
            OriginalSuits.CURRENT_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> REVERTAX = SUIT_SETS.register("revertax", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.REVERTAX_HELMET,
            OriginalSuits.REVERTAX_CHESTPLATE,
            OriginalSuits.REVERTAX_LEGGINGS,
            OriginalSuits.REVERTAX_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> ARGUS_AGENT = SUIT_SETS.register("argus_agent", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.ARGUS_AGENT_HELMET,
            OriginalSuits.ARGUS_AGENT_CHESTPLATE,
            OriginalSuits.ARGUS_AGENT_LEGGINGS,
            OriginalSuits.ARGUS_AGENT_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> AXE_SOLDIER = SUIT_SETS.register("axe_soldier", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.AXE_SOLDIER_HELMET,
            OriginalSuits.AXE_SOLDIER_CHESTPLATE,
            OriginalSuits.AXE_SOLDIER_LEGGINGS,
            OriginalSuits.AXE_SOLDIER_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> NETHERITE_AXE_SOLDIER = SUIT_SETS.register("netherite_axe_soldier", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.NETHERITE_AXE_SOLDIER_HELMET,
            OriginalSuits.NETHERITE_AXE_SOLDIER_CHESTPLATE,
            OriginalSuits.NETHERITE_AXE_SOLDIER_LEGGINGS,
            OriginalSuits.NETHERITE_AXE_SOLDIER_BOOTS
    ));

    /**
     * Passes null in the head position. CAPTAIN_KAISA is built from three pieces.
     */
    public static final RegistrySupplier<SuitSet> CAPTAIN_KAISA = SUIT_SETS.register("captain_kaisa", ()-> new SuitSet(
            null,
            null,
            null,
            OriginalSuits.CAPTAIN_KAISA_CHESTPLATE,
            OriginalSuits.CAPTAIN_KAISA_LEGGINGS,
            OriginalSuits.CAPTAIN_KAISA_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> HAZMAT = SUIT_SETS.register("hazmat", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.HAZMAT_HELMET,
            OriginalSuits.HAZMAT_CHESTPLATE,
            OriginalSuits.HAZMAT_LEGGINGS,
            OriginalSuits.HAZMAT_BOOTS
    ));

    /**
     * Another head-less set: null third, then chestplate, leggings and boots from OriginalSuits.
     */
    public static final RegistrySupplier<SuitSet> POWER_NAP = SUIT_SETS.register("power_nap", ()-> new SuitSet(
            null,
            null,
            null,
            OriginalSuits.POWER_NAP_CHESTPLATE,
            OriginalSuits.POWER_NAP_LEGGINGS,
            OriginalSuits.POWER_NAP_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> RAINBOW_DEFENDER = SUIT_SETS.register("rainbow_defender", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.RAINBOW_DEFENDER_HELMET,
            OriginalSuits.RAINBOW_DEFENDER_CHESTPLATE,
            OriginalSuits.RAINBOW_DEFENDER_LEGGINGS,
            OriginalSuits.RAINBOW_DEFENDER_BOOTS
    ));


    /**
     * Head position null, as in the _s2 variant that follows; the two differ only in which item
     * fields they reference.
     */
    public static final RegistrySupplier<SuitSet> SUPER_POTATO_BOI = SUIT_SETS.register("super_potato_boi", ()-> new SuitSet(
            null,
            null,
            null,
            OriginalSuits.SUPER_POTATO_BOI_CHESTPLATE,
            OriginalSuits.SUPER_POTATO_BOI_LEGGINGS,
            OriginalSuits.SUPER_POTATO_BOI_BOOTS
    ));

    /**
     * Registered as super_potato_boi_s2, again with no head piece.
     */
    public static final RegistrySupplier<SuitSet> SUPER_POTATO_BOI_S2 = SUIT_SETS.register("super_potato_boi_s2", ()-> new SuitSet(
            null,
            null,
            null,
            OriginalSuits.SUPER_POTATO_BOI_S2_CHESTPLATE,
            OriginalSuits.SUPER_POTATO_BOI_S2_LEGGINGS,
            OriginalSuits.SUPER_POTATO_BOI_S2_BOOTS
    ));


    public static final RegistrySupplier<SuitSet> SPLITZ = SUIT_SETS.register("splitz", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.SPLITZ_HELMET,
            OriginalSuits.SPLITZ_CHESTPLATE,
            OriginalSuits.SPLITZ_LEGGINGS,
            OriginalSuits.SPLITZ_BOOTS
    ));

    /**
     * Last OriginalSuits entry before the sets drawn from PatronSuits.
     */
    public static final RegistrySupplier<SuitSet> PHOTON = SUIT_SETS.register("photon", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.PHOTON_HELMET,
            OriginalSuits.PHOTON_CHESTPLATE,
            OriginalSuits.PHOTON_LEGGINGS,
            OriginalSuits.PHOTON_BOOTS
    ));

    //Patreon Suits

    public static final RegistrySupplier<SuitSet> HYPERIOR = SUIT_SETS.register("hyperior", ()-> new SuitSet(
            null,
            null,
            null,
            PatronSuits.HYPERIOR_CHESTPLATE,
            PatronSuits.HYPERIOR_LEGGINGS,
            PatronSuits.HYPERIOR_BOOTS
    ));

    /**
     * Like HYPERIOR just above, this passes null for the head piece, so it names only chestplate,
     * leggings and boots from PatronSuits.
     */
    public static final RegistrySupplier<SuitSet> SABRI = SUIT_SETS.register("sabri", ()-> new SuitSet(
            null,
            null,
            null,
            PatronSuits.SABRI_CHESTPLATE,
            PatronSuits.SABRI_LEGGINGS,
            PatronSuits.SABRI_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> TERRAXIS = SUIT_SETS.register("terraxis", ()-> new SuitSet(
            null,
            null,
            PatronSuits.TERRAXIS_HELMET,
            PatronSuits.TERRAXIS_CHESTPLATE,
            PatronSuits.TERRAXIS_LEGGINGS,
            PatronSuits.TERRAXIS_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> IMPASSE = SUIT_SETS.register("impasse", ()-> new SuitSet(
            null,
            null,
            PatronSuits.IMPASSE_HELMET,
            PatronSuits.IMPASSE_CHESTPLATE,
            PatronSuits.IMPASSE_LEGGINGS,
            PatronSuits.IMPASSE_BOOTS
    ));

    public static final RegistrySupplier<SuitSet> WITHERBLADE = SUIT_SETS.register("witherblade", ()-> new SuitSet(
            null,
            null,
            PatronSuits.WITHERBLADE_HELMET,
            PatronSuits.WITHERBLADE_CHESTPLATE,
            PatronSuits.WITHERBLADE_LEGGINGS,
            PatronSuits.WITHERBLADE_BOOTS
    ));

    /**
     * The field is PRISONBREAK_WITHERBLADE and the id is prisonbreak_witherblade, but the item
     * fields put the words the other way round (WITHERBLADE_PRISONBREAK_*). Searching by one
     * spelling will miss the other.
     */
    public static final RegistrySupplier<SuitSet> PRISONBREAK_WITHERBLADE = SUIT_SETS.register("prisonbreak_witherblade", ()-> new SuitSet(
            null,
            null,
            PatronSuits.WITHERBLADE_PRISONBREAK_HELMET,
            PatronSuits.WITHERBLADE_PRISONBREAK_CHESTPLATE,
            PatronSuits.WITHERBLADE_PRISONBREAK_LEGGINGS,
            PatronSuits.WITHERBLADE_PRISONBREAK_BOOTS
    ));

    /**
     * Goggles fill the head position, in the same way as the VIBEMAN sets.
     */
    public static final RegistrySupplier<SuitSet> STEELWING = SUIT_SETS.register("steelwing", ()-> new SuitSet(
            null,
            null,
            PatronSuits.STEELWING_GOGGLES,
            PatronSuits.STEELWING_CHESTPLATE,
            PatronSuits.STEELWING_LEGGINGS,
            PatronSuits.STEELWING_BOOTS
    ));

    /**
     * The field and id use CODE_WRAITH / code_wraith, while the items are the WRAITH_* fields in
     * PatronSuits, with a hood in the head position.
     */
    public static final RegistrySupplier<SuitSet> CODE_WRAITH = SUIT_SETS.register("code_wraith", ()-> new SuitSet(
            null,
            null,
            PatronSuits.WRAITH_HOOD,
            PatronSuits.WRAITH_CHESTPLATE,
            PatronSuits.WRAITH_LEGGINGS,
            PatronSuits.WRAITH_BOOTS
    ));

    //Dragonspyre Suits

    public static final RegistrySupplier<SuitSet> EMBERHAIL_DRAGONSPYRE = SUIT_SETS.register("emberhail_dragonspyre", ()-> new SuitSet(
        null,
        null,
        OriginalSuits.EMBERHAIL_DRAGONSPYRE_HELMET,
        OriginalSuits.EMBERHAIL_DRAGONSPYRE_CHESTPLATE,
        OriginalSuits.EMBERHAIL_DRAGONSPYRE_LEGGINGS,
        OriginalSuits.EMBERHAIL_DRAGONSPYRE_BOOTS
    ));

    /**
     * Listed under its own heading, but its items still come from OriginalSuits, as do those of
     * EMBERHAIL_DRAGONSPYRE above. Its id is separate from phantom_knight and phantom_knight_s2.
     */
    public static final RegistrySupplier<SuitSet> PHANTOM_KNIGHT_DRAGONSPYRE = SUIT_SETS.register("phantom_knight_dragonspyre", ()-> new SuitSet(
        null,
        null,
        OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_HELMET,
        OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_CHESTPLATE,
        OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_LEGGINGS,
        OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_BOOTS
     ));

    /**
     * Final entry, built from OriginalSuits items with all four positions filled. New sets can be
     * added after it in the same form, provided each new id differs from every id above.
     */
    public static final RegistrySupplier<SuitSet> PASITHEA = SUIT_SETS.register("pasithea", ()-> new SuitSet(
            null,
            null,
            OriginalSuits.PASITHEA_HELMET,
            OriginalSuits.PASITHEA_CHESTPLATE,
            OriginalSuits.PASITHEA_LEGGINGS,
            OriginalSuits.PASITHEA_BOOTS
    ));


}
