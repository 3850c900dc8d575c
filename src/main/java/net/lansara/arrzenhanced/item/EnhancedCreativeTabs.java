/*
 * Registers three creative-mode tabs under the "arrzenhanced" namespace and fixes which items each
 * tab holds and in what order. Each tab is a RegistryObject made from the shared
 * CREATIVE_MODE_TABS DeferredRegister. The DeferredRegister runs each tab's builder supplier only
 * during registration, so every item lookup inside it waits until the item registries are filled.
 * Each item list is a lambda that passes entries one at a time to its pOutput argument. The
 * entries come from the mod's suit, item and block holders and from a few vanilla Items fields.
 * None of this takes effect until register is called with an event bus.
 */
package net.lansara.arrzenhanced.item;

import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.item.suits.SpeedsterSuits;
import net.lansara.arrzenhanced.item.suits.TachyonSuits;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state. The register and the three tab handles are created when the class
 * initialises, but the tabs themselves are built later, when the DeferredRegister handles the
 * registry event. Reading ENHANCED_MAIN_TAB, SPEEDSTERS_TAB or PATRONS_TAB before then gives a
 * handle whose get() has no value yet.
 */
public class EnhancedCreativeTabs {
    /**
     * The generic type ties this register to the CreativeModeTab registry. With the namespace
     * "arrzenhanced", each name passed to register becomes a namespaced id, so "speedsters"
     * becomes arrzenhanced:speedsters. All three tabs share this one register, so one call to
     * register(eventBus) covers them all, and the three names must stay distinct within it.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "arrzenhanced");

    /**
     * The supplier passed to register is not run here. The DeferredRegister calls it during
     * registration, and only then do the .get() calls on item RegistryObjects inside it run, by
     * which point those items exist; calling .get() on a RegistryObject that has no value yet
     * throws. The icon is also a supplier, so its ItemStack is made on demand. The title key
     * follows the same "creativetab.arrzenhanced." plus tab name pattern as the other two tabs. In
     * the lambda given pParameters and pOutput, pParameters is never read, and entries reach
     * pOutput in the order written.
     */
    public static final RegistryObject<CreativeModeTab> ENHANCED_MAIN_TAB = CREATIVE_MODE_TABS.register("enhanced_main", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(OriginalSuits.SPEEDBURST_HELMET.get()))
            .m_257941_(Component.m_237115_("creativetab.arrzenhanced.main"))
            .m_257501_((pParameters, pOutput) -> {
                // The first block has nine entries: four pieces from OriginalSuits, one
                // EnhancedItems entry, then four pieces from TachyonSuits. The next eight blocks
                // repeat this 4 + 1 + 4 count exactly, though not always with the same source
                // classes. SPEEDBURST_HELMET, listed first here, is also the item in this tab's
                // icon supplier, so the icon and the first entry resolve to the same registered
                // item.
                pOutput.m_246326_(OriginalSuits.SPEEDBURST_HELMET.get());
                pOutput.m_246326_(OriginalSuits.SPEEDBURST_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.SPEEDBURST_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.SPEEDBURST_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.SPEEDBURST_SHIELD.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SPEEDBURST_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SPEEDBURST_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SPEEDBURST_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SPEEDBURST_BOOTS.get());

                // These four REVERTAX handles are listed again in the speedsters tab. One item may
                // sit in more than one tab, so removing the lines here still leaves these pieces
                // in the speedsters tab. The shield between the sets comes from EnhancedItems,
                // while the TACHYON_CORDAXE set comes from TachyonSuits.
                pOutput.m_246326_(OriginalSuits.REVERTAX_HELMET.get());
                pOutput.m_246326_(OriginalSuits.REVERTAX_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.REVERTAX_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.REVERTAX_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.CORDAXE_SHIELD.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_CORDAXE_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_CORDAXE_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_CORDAXE_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_CORDAXE_BOOTS.get());

                // This block keeps the 4 + 1 + 4 count, but both four-piece sets come from
                // OriginalSuits rather than one from TachyonSuits. PHANTOM_KNIGHT and
                // PHANTOM_KNIGHT_S2 are separate registry entries, each needing its own line.
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_HELMET.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.PHANTOM_KNIGHT_SWORD.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_S2_HELMET.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_S2_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_S2_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_S2_BOOTS.get());

                // Same 4 + 1 + 4 count, with both sets from OriginalSuits. NANOTECH_CIRCUIT sits
                // between the REDSTONE_MECH and REDSTONE_MECH_MK2 sets, and the MK3 set is listed
                // much further down.
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_HELMET.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.NANOTECH_CIRCUIT.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK2_HELMET.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK2_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK2_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK2_BOOTS.get());

                // Same 4 + 1 + 4 count, with both sets from OriginalSuits and AXE_RIFLE from
                // EnhancedItems between them.
                pOutput.m_246326_(OriginalSuits.AXE_SOLDIER_HELMET.get());
                pOutput.m_246326_(OriginalSuits.AXE_SOLDIER_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.AXE_SOLDIER_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.AXE_SOLDIER_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.AXE_RIFLE.get());
                pOutput.m_246326_(OriginalSuits.NETHERITE_AXE_SOLDIER_HELMET.get());
                pOutput.m_246326_(OriginalSuits.NETHERITE_AXE_SOLDIER_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.NETHERITE_AXE_SOLDIER_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.NETHERITE_AXE_SOLDIER_BOOTS.get());

                // Same 4 + 1 + 4 count. BOOK_OF_HEXIOS separates the HEXIOS set from the
                // SUPREME_HEXIOS set.
                pOutput.m_246326_(OriginalSuits.HEXIOS_HELMET.get());
                pOutput.m_246326_(OriginalSuits.HEXIOS_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.HEXIOS_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.HEXIOS_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.BOOK_OF_HEXIOS.get());
                pOutput.m_246326_(OriginalSuits.SUPREME_HEXIOS_HELMET.get());
                pOutput.m_246326_(OriginalSuits.SUPREME_HEXIOS_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.SUPREME_HEXIOS_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.SUPREME_HEXIOS_BOOTS.get());

                // The first entry of each VIBEMAN set is named GOGGLES rather than HELMET, but
                // each set still has four entries. The VIBEMAN_ESSENTIUM set further down comes
                // from EnhancedItems instead.
                pOutput.m_246326_(OriginalSuits.VIBEMAN_GOGGLES.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.FATHERBOX.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_TITANIUM_GOGGLES.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_TITANIUM_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_TITANIUM_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.VIBEMAN_TITANIUM_BOOTS.get());

                // The second four-piece set here comes from EnhancedItems, not from a suits class,
                // so a search limited to OriginalSuits or TachyonSuits misses the PRISM_DRONE
                // pieces.
                pOutput.m_246326_(OriginalSuits.IRON_PRISM_HELMET.get());
                pOutput.m_246326_(OriginalSuits.IRON_PRISM_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.IRON_PRISM_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.IRON_PRISM_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.PRISM_BLADE.get());
                pOutput.m_246326_(EnhancedItems.PRISM_DRONE_HELMET.get());
                pOutput.m_246326_(EnhancedItems.PRISM_DRONE_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.PRISM_DRONE_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.PRISM_DRONE_BOOTS.get());

                // This is the last block with the plain 4 + 1 + 4 count: DEADZONE set, dagger,
                // then HAZMAT set, all armor from OriginalSuits.
                pOutput.m_246326_(OriginalSuits.DEADZONE_HELMET.get());
                pOutput.m_246326_(OriginalSuits.DEADZONE_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.DEADZONE_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.DEADZONE_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.DEADZONE_DAGGER.get());
                pOutput.m_246326_(OriginalSuits.HAZMAT_HELMET.get());
                pOutput.m_246326_(OriginalSuits.HAZMAT_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.HAZMAT_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.HAZMAT_BOOTS.get());

                // The longest block, at fourteen entries: 4 CURRENT pieces, the gauntlets, 4
                // ARGUS_AGENT pieces, 4 ORANGE_BAT pieces, then the pistol. ORANGE_BATARANG,
                // listed much later, is a separate entry.
                pOutput.m_246326_(OriginalSuits.CURRENT_HELMET.get());
                pOutput.m_246326_(OriginalSuits.CURRENT_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.CURRENT_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.CURRENT_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.CURRENT_GAUNTLETS.get());
                pOutput.m_246326_(OriginalSuits.ARGUS_AGENT_HELMET.get());
                pOutput.m_246326_(OriginalSuits.ARGUS_AGENT_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.ARGUS_AGENT_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.ARGUS_AGENT_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.ORANGE_BAT_HELMET.get());
                pOutput.m_246326_(OriginalSuits.ORANGE_BAT_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.ORANGE_BAT_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.ORANGE_BAT_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.ORANGE_BAT_PISTOL.get());

                // Eight entries with no single item between the sets. These CORDAXE pieces come
                // from OriginalSuits and are separate registry entries from the TACHYON_CORDAXE
                // set near the top.
                pOutput.m_246326_(OriginalSuits.CORDAXE_HELMET.get());
                pOutput.m_246326_(OriginalSuits.CORDAXE_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.CORDAXE_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.CORDAXE_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.RAINBOW_DEFENDER_HELMET.get());
                pOutput.m_246326_(OriginalSuits.RAINBOW_DEFENDER_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.RAINBOW_DEFENDER_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.RAINBOW_DEFENDER_BOOTS.get());

                // From here the single item leads the block instead of sitting between sets: one
                // EnhancedItems entry, then two four-piece OriginalSuits sets, nine entries in
                // all.
                pOutput.m_246326_(EnhancedItems.TACHYON_DEVICE.get());
                pOutput.m_246326_(OriginalSuits.SPLITZ_HELMET.get());
                pOutput.m_246326_(OriginalSuits.SPLITZ_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.SPLITZ_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.SPLITZ_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.PHOTON_HELMET.get());
                pOutput.m_246326_(OriginalSuits.PHOTON_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.PHOTON_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.PHOTON_BOOTS.get());

                // PRISM_BLADE_DISABLED is a different handle from the PRISM_BLADE listed earlier,
                // so both appear in the tab. The RADIATION_UTIL set comes from EnhancedItems,
                // while the DRAGONSPYRE set after it comes from OriginalSuits.
                pOutput.m_246326_(EnhancedItems.PRISM_BLADE_DISABLED.get());
                pOutput.m_246326_(EnhancedItems.RADIATION_UTIL_HELMET.get());
                pOutput.m_246326_(EnhancedItems.RADIATION_UTIL_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.RADIATION_UTIL_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.RADIATION_UTIL_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_HELMET.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.PHANTOM_KNIGHT_DRAGONSPYRE_BOOTS.get());

                // Ten entries: katana, two OriginalSuits sets, then TACHYON_SHIELD from
                // EnhancedItems. The shield belongs to this block only by position, since no
                // TachyonSuits set sits beside it.
                pOutput.m_246326_(EnhancedItems.PHANTOM_KNIGHT_KATANA.get());
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_DRAGONSPYRE_HELMET.get());
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_DRAGONSPYRE_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_DRAGONSPYRE_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_DRAGONSPYRE_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.PASITHEA_HELMET.get());
                pOutput.m_246326_(OriginalSuits.PASITHEA_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.PASITHEA_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.PASITHEA_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.TACHYON_SHIELD.get());

                // This is the only vanilla entry in the main tab. It is a plain Items field, so it
                // is passed straight to pOutput without .get(), because it is already an item
                // instance rather than a RegistryObject. The REDSTONE_MECH_MK3 set comes from
                // OriginalSuits, while RESONADE and VIBEMAN_ESSENTIUM come from EnhancedItems.
                pOutput.m_246326_(EnhancedItems.RESONADE_HELMET.get());
                pOutput.m_246326_(EnhancedItems.RESONADE_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.RESONADE_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.RESONADE_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK3_HELMET.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK3_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK3_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.REDSTONE_MECH_MK3_BOOTS.get());
                pOutput.m_246326_(Items.f_151033_);
                pOutput.m_246326_(EnhancedItems.VIBEMAN_ESSENTIUM_HELMET.get());
                pOutput.m_246326_(EnhancedItems.VIBEMAN_ESSENTIUM_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.VIBEMAN_ESSENTIUM_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.VIBEMAN_ESSENTIUM_BOOTS.get());

                // Every set from here through the SUPER_POTATO_BOI block has three entries
                // (chestplate, leggings and boots) and no HELMET entry. EMBERHAIL and
                // UPGRADED_EMBERHAIL give six entries with nothing between them.
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.EMBERHAIL_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.UPGRADED_EMBERHAIL_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.UPGRADED_EMBERHAIL_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.UPGRADED_EMBERHAIL_BOOTS.get());

                // Three entries from OriginalSuits, with no extra item after them.
                pOutput.m_246326_(OriginalSuits.CAPTAIN_KAISA_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.CAPTAIN_KAISA_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.CAPTAIN_KAISA_BOOTS.get());

                // Three entries from OriginalSuits, following the same no-HELMET pattern as the
                // blocks around it.
                pOutput.m_246326_(OriginalSuits.POWER_NAP_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.POWER_NAP_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.POWER_NAP_BOOTS.get());

                // FANTASTIC comes from EnhancedItems, unlike the three-entry OriginalSuits sets
                // around it.
                pOutput.m_246326_(EnhancedItems.FANTASTIC_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.FANTASTIC_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.FANTASTIC_BOOTS.get());

                // The S2 set is listed before the plain SUPER_POTATO_BOI set, the reverse of the
                // PHANTOM_KNIGHT pair above, where the plain set comes first. SUPER_POTATO closes
                // the block, for seven entries.
                pOutput.m_246326_(OriginalSuits.SUPER_POTATO_BOI_S2_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.SUPER_POTATO_BOI_S2_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.SUPER_POTATO_BOI_S2_BOOTS.get());
                pOutput.m_246326_(OriginalSuits.SUPER_POTATO_BOI_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.SUPER_POTATO_BOI_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.SUPER_POTATO_BOI_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.SUPER_POTATO.get());

                // From here to the end of the lambda the entries are loose items with no armor
                // sets. All of them come from EnhancedItems except the single EnhancedBlocks
                // entry.
                pOutput.m_246326_(EnhancedItems.LIGHTNING_SWORD.get());
                pOutput.m_246326_(EnhancedItems.TITANIUM_DAGGER.get());
                pOutput.m_246326_(EnhancedItems.TITANIUM_AXE.get());
                pOutput.m_246326_(EnhancedItems.NATURE_STAFF.get());

                // Nine entries, all from EnhancedItems, added in the order written.
                pOutput.m_246326_(EnhancedItems.SPEEDBURST_RING.get());
                pOutput.m_246326_(EnhancedItems.NEGATIVE_NANOTECH_RING.get());
                pOutput.m_246326_(EnhancedItems.SLING_RING.get());
                pOutput.m_246326_(EnhancedItems.SOUNDWAVE_GAUNTLETS.get());
                pOutput.m_246326_(EnhancedItems.ESSENTIUM_BRACELET.get());
                pOutput.m_246326_(EnhancedItems.ESSENTIUM_MAGNET.get());
                pOutput.m_246326_(EnhancedItems.PROF_Q_GLASSES.get());
                pOutput.m_246326_(EnhancedItems.HEART_OF_THE_FOREST.get());
                pOutput.m_246326_(EnhancedItems.DAMPENING_GUN.get());

                // A single entry on its own. It is a separate handle from the ORANGE_BAT_PISTOL
                // and the ORANGE_BAT armor listed earlier.
                pOutput.m_246326_(EnhancedItems.ORANGE_BATARANG.get());

                // Sixteen fabric entries, one per colour name. Adding or removing a colour changes
                // only this run, since nothing else in the file refers to these handles.
                pOutput.m_246326_(EnhancedItems.BLACK_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.WHITE_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.GRAY_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.LIGHT_GRAY_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.BROWN_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.RED_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.ORANGE_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.YELLOW_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.LIME_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.GREEN_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.CYAN_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.LIGHT_BLUE_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.BLUE_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.PURPLE_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.MAGENTA_FABRIC.get());
                pOutput.m_246326_(EnhancedItems.PINK_FABRIC.get());
                
                // Eleven entries, all from EnhancedItems. WITHERBONE_ALLOY and
                // LIQUID_WITHERBONE_ALLOY are separate handles, and so are NETHER_STAR_CORE and
                // NETHER_STAR_DUST.
                pOutput.m_246326_(EnhancedItems.TITANIUM_INGOT.get());
                pOutput.m_246326_(EnhancedItems.TITANIUM_GOLD_INGOT.get());
                pOutput.m_246326_(EnhancedItems.ESSENTIUM_INGOT.get());
                pOutput.m_246326_(EnhancedItems.DRAGONSTEEL_INGOT.get());
                pOutput.m_246326_(EnhancedItems.WITHERBONE_ALLOY.get());
                pOutput.m_246326_(EnhancedItems.LIQUID_WITHERBONE_ALLOY.get());
                pOutput.m_246326_(EnhancedItems.GAMMA_CRYSTAL.get());
                pOutput.m_246326_(EnhancedItems.NETHER_STAR_CORE.get());
                pOutput.m_246326_(EnhancedItems.VIBRANIUM_HAMMER.get());
                pOutput.m_246326_(EnhancedItems.NETHER_STAR_DUST.get());
                pOutput.m_246326_(EnhancedItems.PHILOSOPHER_STONE.get());

                // Fourteen entries. Each serum or compound here is listed right before the
                // injector of the same name, for VELOCITY and COMPOUND_V. DARK_MATTER continues
                // the pattern in the next block.
                pOutput.m_246326_(EnhancedItems.ENDER_CIRCUIT.get());
                pOutput.m_246326_(EnhancedItems.EMPTY_INJECTOR.get());
                pOutput.m_246326_(EnhancedItems.VELOCITY_SERUM.get());
                pOutput.m_246326_(EnhancedItems.VELOCITY_INJECTOR.get());
                pOutput.m_246326_(EnhancedItems.COMPOUND_V.get());
                pOutput.m_246326_(EnhancedItems.COMPOUND_V_INJECTOR.get());
                pOutput.m_246326_(EnhancedItems.GAMMA_INJECTOR.get());
                pOutput.m_246326_(EnhancedItems.WITHERBONE_ALLOY_INJECTOR.get());
                pOutput.m_246326_(EnhancedItems.STABILIZING_SERUM.get());
                pOutput.m_246326_(EnhancedItems.DNA_NORMALIZER.get());
                pOutput.m_246326_(EnhancedItems.STABLE_MUTAGEN.get());
                pOutput.m_246326_(EnhancedItems.UNSTABLE_MUTAGEN.get());
                pOutput.m_246326_(EnhancedItems.BLOOD_BOTTLE.get());
                pOutput.m_246326_(EnhancedItems.DARK_MATTER_BLOOD_BOTTLE.get());

                // Nine entries. TACHYON_BATTERY and CHARGED_TACHYON_BATTERY are separate handles,
                // and so are BREACH_DESTABILIZER and BREACH_STABILIZER, so each needs its own
                // line.
                pOutput.m_246326_(EnhancedItems.DARK_MATTER_SERUM.get());
                pOutput.m_246326_(EnhancedItems.DARK_MATTER_INJECTOR.get());
                pOutput.m_246326_(EnhancedItems.BLOOD_BUCKET.get());
                pOutput.m_246326_(EnhancedItems.POTION_OF_DARKNESS.get());
                pOutput.m_246326_(EnhancedItems.TACHYON_BATTERY.get());
                pOutput.m_246326_(EnhancedItems.CHARGED_TACHYON_BATTERY.get());
                pOutput.m_246326_(EnhancedItems.COLOR_MODULATOR.get());
                pOutput.m_246326_(EnhancedItems.BREACH_DESTABILIZER.get());
                pOutput.m_246326_(EnhancedItems.BREACH_STABILIZER.get());

                // Three entries whose names match the REDSTONE_MECH, REDSTONE_MECH_MK2 and
                // REDSTONE_MECH_MK3 armor sets listed above.
                pOutput.m_246326_(EnhancedItems.REDSTONE_MECH_MINIATURE.get());
                pOutput.m_246326_(EnhancedItems.REDSTONE_MECH_MK2_MINIATURE.get());
                pOutput.m_246326_(EnhancedItems.REDSTONE_MECH_MK3_MINIATURE.get());

                pOutput.m_246326_(EnhancedItems.CIRCUIT_GUN.get());

                // This is the only entry in any of the three tabs taken from EnhancedBlocks. Every
                // other entry is an EnhancedItems or suits handle or a vanilla Items field.
                pOutput.m_246326_(EnhancedBlocks.CHEMICAL_COMPOSER.get());

                // Eight arrow entries, all from EnhancedItems.
                pOutput.m_246326_(EnhancedItems.TRICK_ARROW.get());
                pOutput.m_246326_(EnhancedItems.EXPLOSIVE_ARROW.get());
                pOutput.m_246326_(EnhancedItems.HEALING_ARROW.get());
                pOutput.m_246326_(EnhancedItems.DIAMOND_ARROW.get());
                pOutput.m_246326_(EnhancedItems.ENDER_PEARL_ARROW.get());
                pOutput.m_246326_(EnhancedItems.KNOCKBACK_ARROW.get());
                pOutput.m_246326_(EnhancedItems.DAMPENING_ARROW.get());
                pOutput.m_246326_(EnhancedItems.ESSENTIUM_ARROW.get());

                // The last entry in the main tab, so anything added after it lands at the end of
                // the tab.
                pOutput.m_246326_(EnhancedItems.DEVIANT_DOG_SPAWN_EGG.get());
            })
            .m_257652_());






    /**
     * The second tab, registered as arrzenhanced:speedsters. Its icon supplier uses FLASH_HELMET,
     * which also appears near the end of its own list, so the icon and that entry resolve to the
     * same item. As with the main tab, nothing inside the builder runs until registration calls
     * this supplier.
     */
    public static final RegistryObject<CreativeModeTab> SPEEDSTERS_TAB = CREATIVE_MODE_TABS.register("speedsters", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(SpeedsterSuits.FLASH_HELMET.get()))
            .m_257941_(Component.m_237115_("creativetab.arrzenhanced.speedsters"))
            .m_257501_((pParameters, pOutput) -> {
                // CLASSIC_SPEEDBURST comes from EnhancedItems and is a different set of handles
                // from the OriginalSuits SPEEDBURST set that opens the main tab.
                pOutput.m_246326_(EnhancedItems.CLASSIC_SPEEDBURST_HELMET.get());
                pOutput.m_246326_(EnhancedItems.CLASSIC_SPEEDBURST_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.CLASSIC_SPEEDBURST_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.CLASSIC_SPEEDBURST_BOOTS.get());

                // This tab holds fifteen vanilla Items entries, each a different field, and each
                // is immediately followed by a full four-piece set. They take no .get() because
                // they are plain item fields rather than RegistryObjects.
                pOutput.m_246326_(Items.f_41878_);
                pOutput.m_246326_(EnhancedItems.SPEEDBURST_CYAN_HELMET.get());
                pOutput.m_246326_(EnhancedItems.SPEEDBURST_CYAN_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.SPEEDBURST_CYAN_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.SPEEDBURST_CYAN_BOOTS.get());

                // From here the sets mostly come in pairs: a SpeedsterSuits set, a vanilla entry,
                // then a TachyonSuits set with the same name part, so SPEEDSTER_HERTZ is followed
                // by TACHYON_HERTZ. The pattern holds for nine names, HERTZ through COMET.
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_HERTZ_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_HERTZ_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_HERTZ_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_HERTZ_BOOTS.get());

                pOutput.m_246326_(Items.f_41870_);
                pOutput.m_246326_(TachyonSuits.TACHYON_HERTZ_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_HERTZ_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_HERTZ_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_HERTZ_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_BLAZE_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_BLAZE_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_BLAZE_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_BLAZE_BOOTS.get());

                pOutput.m_246326_(Items.f_41938_);
                pOutput.m_246326_(TachyonSuits.TACHYON_BLAZE_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_BLAZE_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_BLAZE_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_BLAZE_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_JOE_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_JOE_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_JOE_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_JOE_BOOTS.get());

                pOutput.m_246326_(Items.f_41937_);
                pOutput.m_246326_(TachyonSuits.TACHYON_JOE_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_JOE_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_JOE_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_JOE_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_KEELIOS_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_KEELIOS_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_KEELIOS_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_KEELIOS_BOOTS.get());

                pOutput.m_246326_(Items.f_41873_);
                pOutput.m_246326_(TachyonSuits.TACHYON_KEELIOS_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_KEELIOS_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_KEELIOS_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_KEELIOS_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_PHANTOM_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_PHANTOM_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_PHANTOM_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_PHANTOM_BOOTS.get());

                pOutput.m_246326_(Items.f_41933_);
                pOutput.m_246326_(TachyonSuits.TACHYON_PHANTOM_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_PHANTOM_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_PHANTOM_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_PHANTOM_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_REDSTONE_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_REDSTONE_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_REDSTONE_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_REDSTONE_BOOTS.get());

                pOutput.m_246326_(Items.f_41871_);
                pOutput.m_246326_(TachyonSuits.TACHYON_REDSTONE_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_REDSTONE_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_REDSTONE_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_REDSTONE_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SNOWCON_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SNOWCON_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SNOWCON_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SNOWCON_BOOTS.get());

                pOutput.m_246326_(Items.f_41932_);
                pOutput.m_246326_(TachyonSuits.TACHYON_SNOWCON_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SNOWCON_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SNOWCON_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_SNOWCON_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_TIDEMANN_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_TIDEMANN_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_TIDEMANN_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_TIDEMANN_BOOTS.get());

                pOutput.m_246326_(Items.f_41934_);
                pOutput.m_246326_(TachyonSuits.TACHYON_TIDEMANN_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_TIDEMANN_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_TIDEMANN_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_TIDEMANN_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_COMET_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_COMET_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_COMET_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_COMET_BOOTS.get());

                pOutput.m_246326_(Items.f_41874_);
                pOutput.m_246326_(TachyonSuits.TACHYON_COMET_HELMET.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_COMET_CHESTPLATE.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_COMET_LEGGINGS.get());
                pOutput.m_246326_(TachyonSuits.TACHYON_COMET_BOOTS.get());

                // VITAMIX has no TachyonSuits partner, so the vanilla entry after it is followed
                // by the SPEEDSTER_SPLITZ set instead. SPEEDSTER_SPLITZ is a separate handle from
                // the OriginalSuits SPLITZ set in the main tab.
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_VITAMIX_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_VITAMIX_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_VITAMIX_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_VITAMIX_BOOTS.get());

                pOutput.m_246326_(Items.f_41875_);

                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SPLITZ_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SPLITZ_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SPLITZ_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.SPEEDSTER_SPLITZ_BOOTS.get());

                // ROSE_RUSH, CODE_RACER and DEATHSPARK come from EnhancedItems, which breaks the
                // SpeedsterSuits and TachyonSuits pairing used above.
                pOutput.m_246326_(EnhancedItems.ROSE_RUSH_HELMET.get());
                pOutput.m_246326_(EnhancedItems.ROSE_RUSH_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.ROSE_RUSH_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.ROSE_RUSH_BOOTS.get());

                pOutput.m_246326_(Items.f_41872_);
                pOutput.m_246326_(EnhancedItems.CODE_RACER_HELMET.get());
                pOutput.m_246326_(EnhancedItems.CODE_RACER_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.CODE_RACER_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.CODE_RACER_BOOTS.get());

                // These are the same four REVERTAX handles used in the main tab. Each tab's lambda
                // calls .get() on its own, and both calls return the same registered item.
                pOutput.m_246326_(OriginalSuits.REVERTAX_HELMET.get());
                pOutput.m_246326_(OriginalSuits.REVERTAX_CHESTPLATE.get());
                pOutput.m_246326_(OriginalSuits.REVERTAX_LEGGINGS.get());
                pOutput.m_246326_(OriginalSuits.REVERTAX_BOOTS.get());

                pOutput.m_246326_(Items.f_41935_);
                pOutput.m_246326_(EnhancedItems.DEATHSPARK_HELMET.get());
                pOutput.m_246326_(EnhancedItems.DEATHSPARK_CHESTPLATE.get());
                pOutput.m_246326_(EnhancedItems.DEATHSPARK_LEGGINGS.get());
                pOutput.m_246326_(EnhancedItems.DEATHSPARK_BOOTS.get());

                // The last three sets come from SpeedsterSuits, with vanilla entries before
                // REVERSE_FLASH and BLACK_FLASH. FLASH_HELMET here is the item this tab's icon
                // supplier also wraps.
                pOutput.m_246326_(SpeedsterSuits.FLASH_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.FLASH_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.FLASH_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.FLASH_BOOTS.get());

                pOutput.m_246326_(Items.f_41877_);
                pOutput.m_246326_(SpeedsterSuits.REVERSE_FLASH_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.REVERSE_FLASH_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.REVERSE_FLASH_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.REVERSE_FLASH_BOOTS.get());

                pOutput.m_246326_(SpeedsterSuits.ZOOM_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.ZOOM_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.ZOOM_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.ZOOM_BOOTS.get());

                pOutput.m_246326_(Items.f_41876_);
                pOutput.m_246326_(SpeedsterSuits.BLACK_FLASH_HELMET.get());
                pOutput.m_246326_(SpeedsterSuits.BLACK_FLASH_CHESTPLATE.get());
                pOutput.m_246326_(SpeedsterSuits.BLACK_FLASH_LEGGINGS.get());
                pOutput.m_246326_(SpeedsterSuits.BLACK_FLASH_BOOTS.get());


            })
            .m_257652_());


    /**
     * The third tab, registered as arrzenhanced:patrons, holds fifty entries. Its icon supplier
     * uses STORMBREAKER, which is also listed after the SABRI set. Like the other two tabs, it is
     * built only when the DeferredRegister runs this supplier.
     */
    public static final RegistryObject<CreativeModeTab> PATRONS_TAB = CREATIVE_MODE_TABS.register("patrons", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(EnhancedItems.STORMBREAKER.get()))
            .m_257941_(Component.m_237115_("creativetab.arrzenhanced.patrons"))
            .m_257501_((pParameters, pOutput) -> {
                // Armor in this tab comes from PatronSuits and extra items come from
                // EnhancedItems. WRAITH has five entries, with the first piece named HOOD rather
                // than HELMET and the mask listed after the set.
                pOutput.m_246326_(PatronSuits.WRAITH_HOOD.get());
                pOutput.m_246326_(PatronSuits.WRAITH_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.WRAITH_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.WRAITH_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.WRAITH_MASK.get());

                // Four entries, with the first named GOGGLES and no extra item.
                pOutput.m_246326_(PatronSuits.STEELWING_GOGGLES.get());
                pOutput.m_246326_(PatronSuits.STEELWING_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.STEELWING_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.STEELWING_BOOTS.get());

                // Four WITHERBLADE pieces from PatronSuits, followed in the next block by the
                // PRISONBREAK variant.
                pOutput.m_246326_(PatronSuits.WITHERBLADE_HELMET.get());
                pOutput.m_246326_(PatronSuits.WITHERBLADE_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.WITHERBLADE_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.WITHERBLADE_BOOTS.get());

                // The same vanilla Items field that precedes TACHYON_HERTZ in the speedsters tab.
                // It is the only vanilla entry in this tab, and here it precedes the
                // WITHERBLADE_PRISONBREAK set.
                pOutput.m_246326_(Items.f_41870_);
                pOutput.m_246326_(PatronSuits.WITHERBLADE_PRISONBREAK_HELMET.get());
                pOutput.m_246326_(PatronSuits.WITHERBLADE_PRISONBREAK_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.WITHERBLADE_PRISONBREAK_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.WITHERBLADE_PRISONBREAK_BOOTS.get());

                // IMPASSE and TERRAXIS each have five entries: four PatronSuits pieces, then one
                // weapon from EnhancedItems.
                pOutput.m_246326_(PatronSuits.IMPASSE_HELMET.get());
                pOutput.m_246326_(PatronSuits.IMPASSE_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.IMPASSE_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.IMPASSE_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.CONSTRUCT_MACE.get());

                pOutput.m_246326_(PatronSuits.TERRAXIS_HELMET.get());
                pOutput.m_246326_(PatronSuits.TERRAXIS_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.TERRAXIS_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.TERRAXIS_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.ESSENTIUM_SPEAR.get());

                // SABRI and HYPERIOR have three pieces each and no HELMET entry. SABRI is followed
                // by STORMBREAKER, the item this tab's icon supplier wraps.
                pOutput.m_246326_(PatronSuits.SABRI_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.SABRI_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.SABRI_BOOTS.get());
                pOutput.m_246326_(EnhancedItems.STORMBREAKER.get());

                pOutput.m_246326_(PatronSuits.HYPERIOR_CHESTPLATE.get());
                pOutput.m_246326_(PatronSuits.HYPERIOR_LEGGINGS.get());
                pOutput.m_246326_(PatronSuits.HYPERIOR_BOOTS.get());

                // Five ring entries, one per colour name, all from EnhancedItems.
                pOutput.m_246326_(EnhancedItems.ORANGE_LANTERN_RING.get());
                pOutput.m_246326_(EnhancedItems.GREEN_LANTERN_RING.get());
                pOutput.m_246326_(EnhancedItems.YELLOW_LANTERN_RING.get());
                pOutput.m_246326_(EnhancedItems.RED_LANTERN_RING.get());
                pOutput.m_246326_(EnhancedItems.BLUE_LANTERN_RING.get());

                // Five weapon entries from EnhancedItems, listed right before the five
                // _OF_THE_CODE entries.
                pOutput.m_246326_(EnhancedItems.AXE_OF_WRATHIUS.get());
                pOutput.m_246326_(EnhancedItems.SCYTHE_OF_DISCIPLIS.get());
                pOutput.m_246326_(EnhancedItems.STAFF_OF_TRANSFORMIUS.get());
                pOutput.m_246326_(EnhancedItems.PICKAXE_OF_FORGIUS.get());
                pOutput.m_246326_(EnhancedItems.SHADOW_KATANA.get());

                // Five _OF_THE_CODE entries close the tab. Anything added after the last one
                // appears at the end of the tab.
                pOutput.m_246326_(EnhancedItems.FORGE_OF_THE_CODE.get());
                pOutput.m_246326_(EnhancedItems.DISCIPLINE_OF_THE_CODE.get());
                pOutput.m_246326_(EnhancedItems.SOULS_OF_THE_CODE.get());
                pOutput.m_246326_(EnhancedItems.TRANSFORMATIONS_OF_THE_CODE.get());
                pOutput.m_246326_(EnhancedItems.WRATH_OF_THE_CODE.get());
            })
            .m_257652_());



    /**
     * Hands the shared register to the given bus. Until this runs, none of the three tab suppliers
     * execute and the tab ids are never registered. It needs to be called before that registry is
     * filled, since a register attached afterwards misses the event.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
