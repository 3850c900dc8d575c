/*
 * Checks this mod's items against the running game. It covers registry counts and ids, tool tiers,
 * food, the spawn egg, the blood fluid, shields, arrows, the lightning sword, armour, suit sets
 * and creative tab contents. Small helpers put items into a player's equipment slots, read
 * attribute values, fetch a tooltip's first line and bind an item tag for the length of one block.
 * Attribute checks call tick(1) after equipping. State other tests may share, such as tag members
 * and the client player's speed colour, is restored in finally blocks.
 */
package net.lansara.arrzenhanced.item;

import static net.lansara.arrzenhanced.ArrzeesEnhanced.id;
import static net.lansara.arrzenhanced.item.EnhancedItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.fluid.BloodFluidType;
import net.lansara.arrzenhanced.fluid.EnhancedFluidTypes;
import net.lansara.arrzenhanced.fluid.EnhancedFluids;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.item.suits.SpeedsterSuits;
import net.lansara.arrzenhanced.item.suits.TachyonSuits;
import net.lansara.arrzenhanced.suit_set.EnhancedSuitSets;
import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.lansara.arrzenhanced.util.EnhancedTags;
import net.lansara.arrzenhanced.util.SpeedforceHelper;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.item.AddonArmorItem;
import net.threetag.palladium.item.PalladiumItems;
import net.threetag.palladium.item.SuitSet;
import org.junit.jupiter.api.Test;

/** Item registration, tools, food, egg, fluid, shields, arrows, lightning sword, armour, suit sets, creative tabs. */
class ItemsTest extends GameTest {

    /**
     * Tests change the returned stack, for example its damage or count, and then observe the
     * effect on the player.
     */
    private static ItemStack hold(ServerPlayer p, EquipmentSlot slot, Supplier<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        p.m_8061_(slot, stack);
        return stack;
    }

    private static ResourceLocation key(Supplier<Item> item) {
        return ForgeRegistries.ITEMS.getKey(item.get());
    }

    private static List<Double> attrs(ServerPlayer p, Attribute... attributes) {
        // Values come back in the order the attributes are given, so one list can hold several
        // expected numbers.
        return java.util.Arrays.stream(attributes).map(p::m_21133_).toList();
    }

    private static Component firstLine(Supplier<Item> item) {
        List<Component> tooltip = new ArrayList<>();
        // Fills a fresh list with the item's tooltip lines, using the overworld as level. An empty
        // list gives null.
        item.get().m_7373_(new ItemStack(item.get()), overworld(), tooltip, TooltipFlag.f_256752_);
        return tooltip.isEmpty() ? null : tooltip.get(0);
    }

    private static void withTagMember(TagKey<Item> tag, ResourceLocation member, Runnable body) {
        // Members are captured before rebinding so the finally block can restore them. If there
        // were none, the tag is only removed from TagKey.MEMBERS.
        Set<ResourceLocation> before = TagKey.members(tag);
        TagKey.bind(tag, List.of(member));
        try {
            body.run();
        } finally {
            // Runs even when an assertion in the body fails, so later tests don't see the
            // temporary member.
            TagKey.MEMBERS.remove(tag);
            if (!before.isEmpty()) TagKey.bind(tag, before);
        }
    }

    private static boolean repairs(Supplier<Item> tool, Item material) {
        // Asks the tool whether a stack of the material can repair a stack of the tool.
        return tool.get().m_6832_(new ItemStack(tool.get()), new ItemStack(material));
    }

    @Test
    void itemsRegisterUnderTheirIdsWithTheirProperties() {
        // Block items are excluded, so 162 counts the standalone items; suit items are counted in
        // their own four registries.
        assertEquals(162, ITEMS.getEntries().stream().filter(e -> !(e.get() instanceof BlockItem)).count());
        assertEquals(List.of(122, 30, 60, 44), List.of(OriginalSuits.ITEMS.getEntries().size(), PatronSuits.ITEMS.getEntries().size(),
                SpeedsterSuits.ITEMS.getEntries().size(), TachyonSuits.ITEMS.getEntries().size()));
        // Registry ids differ from field names: for example, TRICK_ARROW is registered as
        // trick_arrow_base and MARGARITA_WATCH as drink_o_watch, so lookups by id must use these
        // strings.
        assertEquals(List.of(id("trick_arrow_base"), id("drink_o_watch"), id("vibeman_essentium_goggles"), id("radiation_utilization_boots"),
                id("rem_containment_leggings")), List.of(key(TRICK_ARROW), key(MARGARITA_WATCH), key(VIBEMAN_ESSENTIUM_HELMET),
                key(RADIATION_UTIL_BOOTS), key(OriginalSuits.POWER_NAP_LEGGINGS)));
        List<Supplier<Item>> items = List.of(PRISM_BLADE, SUPER_POTATO, STORMBREAKER, BLOOD_BUCKET);
        // The lists are read by position. PRISM_BLADE is rare and stacks to 1, SUPER_POTATO is
        // common and stacks to 16, STORMBREAKER is epic and stacks to 1, and BLOOD_BUCKET is
        // common and stacks to 1.
        assertEquals(List.of(Rarity.RARE, Rarity.COMMON, Rarity.EPIC, Rarity.COMMON), items.stream().map(i -> i.get().m_41460_(new ItemStack(i.get()))).toList());
        assertEquals(List.of(1, 16, 1, 1), items.stream().map(i -> i.get().m_41459_()).toList());
        assertEquals(List.of(true, false, true, false), items.stream().map(i -> i.get().m_41475_()).toList());
        assertSame(Items.f_42446_, BLOOD_BUCKET.get().m_41469_());
    }

    @Test
    void toolTiersSetDamageSpeedDurabilityAndRepair() {
        ServerPlayer p = newPlayer(3000, 0);
        hold(p, EquipmentSlot.MAINHAND, STORMBREAKER);
        tick(1);
        // The values are rounded to six decimals to drop floating-point noise, so 17.0 and 1.6
        // compare exactly.
        assertEquals(List.of(17.0, 1.6), attrs(p, Attributes.f_22281_, Attributes.f_22283_).stream().map(d -> Math.round(d * 1e6) / 1e6).toList());
        hold(p, EquipmentSlot.MAINHAND, LIGHTNING_SWORD);
        tick(1);
        assertEquals(List.of(8.5, 6.0), attrs(p, Attributes.f_22281_, Attributes.f_22283_));
        assertEquals(List.of(1500, 3200, 12000, 8000), List.of(TITANIUM_AXE.get().m_41462_(), VIBRANIUM_HAMMER.get().m_41462_(),
                PICKAXE_OF_FORGIUS.get().m_41462_(), NATURE_STAFF.get().m_41462_()));
        assertEquals(id("titanium"), TierSortingRegistry.getName(EnhancedToolTiers.TITANIUM));

        assertTrue(repairs(TITANIUM_AXE, TITANIUM_INGOT.get()));
        // The titanium axe accepts the titanium ingot but not Items.f_42415_.
        assertFalse(repairs(TITANIUM_AXE, Items.f_42415_));
        assertTrue(repairs(VIBRANIUM_HAMMER, PalladiumItems.VIBRANIUM_INGOT.get()));
        assertTrue(repairs(PICKAXE_OF_FORGIUS, ESSENTIUM_INGOT.get()));
        // NATURE_STAFF repairs from the WOOD tag. The test binds Items.f_42152_ as the tag's sole
        // member just for this check.
        withTagMember(EnhancedTags.Items.WOOD, key(() -> Items.f_42152_), () -> assertTrue(repairs(NATURE_STAFF, Items.f_42152_)));
    }

    @Test
    void maceAndSpearNeverWearOut() {
        ServerPlayer p = newPlayer(3010, 0);
        for (Supplier<Item> item : List.of(CONSTRUCT_MACE, ESSENTIUM_SPEAR, STORMBREAKER)) {
            ItemStack stack = new ItemStack(item.get());
            // Five points of damage leave the mace and spear at 0, while STORMBREAKER, the
            // contrast case, takes all 5.
            stack.m_41622_(5, p, e -> { });
            assertEquals(item == STORMBREAKER ? 5 : 0, stack.m_41773_(), item.get().toString());
        }
    }

    @Test
    void darkMatterTooltipComesFirstAndStarDustGlints() {
        // The dark matter line must be the first tooltip line, and the plain blood bottle has no
        // tooltip at all.
        assertEquals(Component.m_237115_("tooltip.arrzenhanced.dark_matter"), firstLine(DARK_MATTER_BLOOD_BOTTLE));
        assertNull(firstLine(BLOOD_BOTTLE));
        assertTrue(NETHER_STAR_DUST.get().m_5812_(new ItemStack(NETHER_STAR_DUST.get())));
        assertFalse(NETHER_STAR_CORE.get().m_5812_(new ItemStack(NETHER_STAR_CORE.get())));
    }

    @Test
    void superPotatoIsEdibleWhenFull() {
        ServerPlayer p = newPlayer(3020, 0);
        ItemStack potato = hold(p, EquipmentSlot.MAINHAND, SUPER_POTATO);
        potato.m_41764_(16);
        // Food level 20 is full, yet using the potato still succeeds; 32 ticks cover the eating.
        for (int food : new int[]{10, 20}) {
            p.m_36324_().m_38705_(food);
            assertNotEquals(InteractionResult.FAIL, potato.m_41720_().m_7203_(overworld(), p, InteractionHand.MAIN_HAND).m_19089_());
            tick(32);
            // Food and saturation rise by 5, capped at 20: from 10 they reach 15, and from 20 they
            // stay at 20. One potato is eaten per round, so 16 becomes 15 and then 14.
            assertEquals(Math.min(food + 5, 20), p.m_36324_().m_38702_());
            assertEquals(Math.min(food + 5, 20), p.m_36324_().m_38722_());
            assertEquals(food == 10 ? 15 : 14, potato.m_41613_());
        }
    }

    @Test
    void spawnEggSpawnsADeviantDog() {
        ServerPlayer p = newPlayer(3030, 0);
        ItemStack egg = hold(p, EquipmentSlot.MAINHAND, DEVIANT_DOG_SPAWN_EGG);
        BlockPos ground = new BlockPos(3032, 63, 2);
        // Using the egg on the top face of the block at (3032, 63, 2) places the dog centred on
        // the block above, at (3032.5, 64, 2.5), and uses up the single egg.
        egg.m_41720_().m_6225_(new UseOnContext(p, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(ground), Direction.UP, ground, false)));
        var dogs = overworld().m_6249_(null, new AABB(3031, 63, 1, 3034, 66, 4), e -> e.m_6095_() == EnhancedEntities.DEVIANT_DOG.get());
        assertEquals(1, dogs.size());
        assertEquals(new Vec3(3032.5, 64, 2.5), dogs.get(0).m_20182_());
        assertTrue(egg.m_41619_());
    }

    @Test
    void bloodFluidAndBucket() {
        BloodFluidType type = (BloodFluidType) EnhancedFluidTypes.BLOOD_FLUID_TYPE.get();
        // The tint is ARGB with full alpha.
        assertEquals(List.of(6, 16, 0, 0xFF7F0000), List.of(type.getDensity(), type.getViscosity(), type.getLightLevel(), IClientFluidTypeExtensions.of(type).getTintColor()));
        ForgeFlowingFluid source = (ForgeFlowingFluid) EnhancedFluids.SOURCE_BLOOD.get();
        assertEquals(List.of(type, 2, 2, EnhancedBlocks.BLOOD_FLUID_BLOCK.get(), BLOOD_BUCKET.get(), EnhancedFluids.FLOWING_BLOOD.get()), List.of(
                source.getFluidType(), source.getSlopeFindDistance(), source.getLevelDecreasePerBlock(), source.getBlock(), source.m_6859_(), source.m_5615_()));

        ServerPlayer p = newPlayer(3040.5, 0.5);
        // Looking straight down from (3040.5, 0.5) aims the bucket at the ground, so the blood
        // block appears at (3040, 64, 0) and the returned stack holds Items.f_42446_.
        p.m_146926_(90.0F);
        hold(p, EquipmentSlot.MAINHAND, BLOOD_BUCKET);
        ItemStack result = BLOOD_BUCKET.get().m_7203_(overworld(), p, InteractionHand.MAIN_HAND).m_19095_();
        assertSame(EnhancedBlocks.BLOOD_FLUID_BLOCK.get(), overworld().m_8055_(new BlockPos(3040, 64, 0)).m_60734_());
        assertSame(Items.f_42446_, result.m_41720_());
    }

    @Test
    void shieldsGiveHandModifiersAndBlock() {
        ServerPlayer p = newPlayer(3050, 0);
        ItemStack shield = hold(p, EquipmentSlot.MAINHAND, SPEEDBURST_SHIELD);
        tick(1);
        // In the main hand the shield gives 4, 5 and 3 for the three attributes. Moved to the off
        // hand it gives 4, 1 and 4, so its modifiers depend on the hand.
        assertEquals(List.of(4.0, 5.0, 3.0), attrs(p, Attributes.f_22285_, Attributes.f_22281_, Attributes.f_22283_));
        p.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        p.m_8061_(EquipmentSlot.OFFHAND, shield);
        tick(1);
        assertEquals(List.of(4.0, 1.0, 4.0), attrs(p, Attributes.f_22285_, Attributes.f_22281_, Attributes.f_22283_));
        shield.m_41720_().m_7203_(overworld(), p, InteractionHand.OFF_HAND);
        // After use from the off hand and 5 ticks, the player reports blocking.
        tick(5);
        assertTrue(p.m_21254_());
    }

    @Test
    void arrowItemsCreateTheirArrows() {
        ServerPlayer p = newPlayer(3060, 0);
        TagKey<Item> arrows = ItemTags.create(new ResourceLocation("minecraft", "arrows"));
        for (String type : List.of("trick", "explosive", "healing", "diamond", "ender_pearl", "knockback", "dampening", "essentium")) {
            // The trick arrow's item id ends in _arrow_base while its entity id is trick_arrow;
            // every other type uses the type plus _arrow for both.
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id(type + (type.equals("trick") ? "_arrow_base" : "_arrow"))));
            assertTrue(stack.m_204117_(arrows), type);
            AbstractArrow arrow = ((ArrowItem) stack.m_41720_()).m_6394_(overworld(), stack, p);
            assertSame(ForgeRegistries.ENTITY_TYPES.getValue(id(type + "_arrow")), arrow.m_6095_());
            assertSame(p, arrow.m_19749_());
            // The arrow starts 0.1 below the shooter's eye height.
            assertEquals(p.m_20188_() - 0.1, arrow.m_20186_(), 1e-9);
        }
    }

    @Test
    void lightningSwordDecaysInAPlayersHands() {
        ServerPlayer p = newPlayer(3070, 0);
        ItemStack sword = hold(p, EquipmentSlot.MAINHAND, LIGHTNING_SWORD);
        tick(1);
        // One tick in the player's hand adds 2 damage.
        assertEquals(2, sword.m_41773_());
        // From 1498, the next 2-point decay brings damage to 1500, and the held sword is gone.
        sword.m_41721_(1498);
        tick(1);
        assertTrue(p.m_21205_().m_41619_());

        ItemStack stable = hold(p, EquipmentSlot.MAINHAND, LIGHTNING_SWORD);
        // A stable sword takes no decay over 3 ticks.
        LightningSwordItem.setStable(stable, true);
        tick(3);
        assertEquals(0, stable.m_41773_());

        ItemStack doomed = hold(p, EquipmentSlot.MAINHAND, LIGHTNING_SWORD);
        // Under dark matter, the unstable sword's stack drops to 0 within one tick.
        p.m_7292_(new MobEffectInstance(DampenedEffectsUtil.darkMatter(), 100, 0));
        tick(1);
        assertEquals(0, doomed.m_41613_());
    }

    @Test
    void lightningSwordBarAndModelColour() {
        Item item = LIGHTNING_SWORD.get();
        ItemStack sword = new ItemStack(item);
        assertFalse(item.m_142522_(sword));
        // The bar shows once the sword is damaged; at 300 damage its width is 10.
        sword.m_41721_(300);
        assertTrue(item.m_142522_(sword));
        assertEquals(10, item.m_142158_(sword));
        // The client's local player may be used by other tests, so its colour index is saved and
        // restored in finally. Index 3 gives bar colour 0x0059FF.
        var local = HOST.client.f_91074_;
        int old = SpeedforceHelper.getSpeedColorIndex(local);
        try {
            SpeedforceHelper.setSpeedColor(local, 3);
            assertEquals(0x0059FF, item.m_142159_(sword));
        } finally {
            SpeedforceHelper.setSpeedColor(local, old);
        }
        assertFalse(item.isRepairable(sword) || item.m_6832_(sword, new ItemStack(TITANIUM_INGOT.get())));

        // The lightning_color property returns the holder's speed colour index, 3.0 here, and 0
        // when no entity is given.
        var colour = (ClampedItemPropertyFunction) ItemProperties.m_117829_(item, id("lightning_color"));
        ServerPlayer p = newPlayer(3080, 0);
        SpeedforceHelper.setSpeedColor(p, 3);
        assertEquals(List.of(3.0F, 0.0F), List.of(colour.m_142187_(sword, null, p, 0), colour.m_142187_(sword, null, null, 0)));
        // An override of 5 takes precedence over the holder's index for both the bar colour and
        // the property. Setting -1 removes the color tag and falls back to the holder's 3.
        LightningSwordItem.setColorOverride(sword, 5);
        assertEquals(0xF00D0D, item.m_142159_(sword));
        assertEquals(5.0F, colour.m_142187_(sword, null, p, 0));
        LightningSwordItem.setColorOverride(sword, -1);
        assertFalse(sword.m_41783_().m_128441_("color"));
        assertEquals(3.0F, colour.m_142187_(sword, null, p, 0));
        // Marking the sword stable hides the bar even at 300 damage.
        LightningSwordItem.setStable(sword, true);
        assertFalse(item.m_142522_(sword));
    }

    @Test
    void armourPiecesTakeSlotDefenceDurabilityRendererAndTooltip() {
        assertEquals(295, ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> i instanceof AddonArmorItem && ForgeRegistries.ITEMS.getKey(i).m_135827_().equals("arrzenhanced")).count());
        AddonArmorItem helmet = (AddonArmorItem) OriginalSuits.SPEEDBURST_HELMET.get();
        assertEquals(List.of(EquipmentSlot.HEAD, 770, id("speedburst/helmet")), List.of(helmet.m_40402_(), helmet.m_41462_(), helmet.getRenderer()));
        AddonArmorItem boots = (AddonArmorItem) OriginalSuits.IRON_PRISM_BOOTS.get();
        // The iron prism boots last 13 × 512 = 6656 uses.
        assertEquals(List.of(EquipmentSlot.FEET, 13 * 512), List.of(boots.m_40402_(), boots.m_41462_()));

        ServerPlayer p = newPlayer(3090, 0);
        hold(p, EquipmentSlot.CHEST, OriginalSuits.IRON_PRISM_CHESTPLATE);
        tick(1);
        // The iron prism chestplate alone gives 10.0 and 2.0 for the two attributes after a tick.
        assertEquals(List.of(10.0, 2.0), attrs(p, Attributes.f_22284_, Attributes.f_22285_));
        assertEquals(Component.m_237115_("tooltip.arrzenhanced.tachyon_suit"), firstLine(TachyonSuits.TACHYON_BLAZE_HELMET));
        // The iron prism chestplate has no tooltip line.
        assertNull(firstLine(OriginalSuits.IRON_PRISM_CHESTPLATE));
    }

    @Test
    void openableHelmetsToggleWithSounds() {
        ServerPlayer p = newPlayer(3100, 0);
        String leather = "minecraft:item.armor.equip_leather";
        toggleTwice(p, OriginalSuits.SPEEDBURST_HELMET, leather, leather);
        toggleTwice(p, OriginalSuits.REVERTAX_HELMET, leather, leather);
        // The black flash helmet plays its scream when opening and a vanilla sound when closing,
        // while the two leather-sound helmets use the same sound both ways.
        toggleTwice(p, SpeedsterSuits.BLACK_FLASH_HELMET, "arrzenhanced:black_flash.scream", SoundEvents.f_11865_.m_11660_().toString());
        // The speedburst chestplate isn't openable.
        assertFalse(((AddonArmorItem) OriginalSuits.SPEEDBURST_CHESTPLATE.get()).isOpenable());
    }

    private static void toggleTwice(ServerPlayer p, Supplier<Item> piece, String openSound, String closeSound) {
        ItemStack helmet = hold(p, EquipmentSlot.HEAD, piece);
        AddonArmorItem item = (AddonArmorItem) helmet.m_41720_();
        List<Level.PlayedSound> sounds = overworld().recordedSounds;
        // toggleOpen returns the new open state: true after the first call, false after the
        // second.
        assertTrue(item.toggleOpen(p, helmet) && AddonArmorItem.isOpen(helmet));
        // The last sound the overworld recorded is taken as the one the toggle played.
        assertEquals(openSound, sounds.get(sounds.size() - 1).sound().m_11660_().toString());
        assertFalse(item.toggleOpen(p, helmet) || AddonArmorItem.isOpen(helmet));
        assertEquals(closeSound, sounds.get(sounds.size() - 1).sound().m_11660_().toString());
    }

    @Test
    void suitSetsAreWornWhenEveryGivenPieceIs() {
        // Nine of this mod's suit sets have no helmet.
        assertEquals(9, SuitSet.REGISTRY.getIds().stream().filter(i -> i.m_135827_().equals("arrzenhanced"))
                .filter(i -> SuitSet.REGISTRY.get(i).getHelmet() == null).count());
        ServerPlayer p = newPlayer(3110, 0);
        SuitSet set = EnhancedSuitSets.RADIATION_UTIL.get();
        hold(p, EquipmentSlot.CHEST, RADIATION_UTIL_CHESTPLATE);
        hold(p, EquipmentSlot.LEGS, RADIATION_UTIL_LEGGINGS);
        hold(p, EquipmentSlot.FEET, RADIATION_UTIL_BOOTS);
        // Three pieces aren't enough for a set that includes a helmet; adding the helmet makes it
        // worn.
        assertFalse(set.isWearing(p));
        hold(p, EquipmentSlot.HEAD, RADIATION_UTIL_HELMET);
        assertTrue(set.isWearing(p));

        SuitSet headless = EnhancedSuitSets.EMBERHAIL.get();
        hold(p, EquipmentSlot.CHEST, OriginalSuits.EMBERHAIL_CHESTPLATE);
        hold(p, EquipmentSlot.LEGS, OriginalSuits.EMBERHAIL_LEGGINGS);
        // The radiation helmet stays on the head, yet the headless set counts as worn once its
        // three pieces are on, so the head slot doesn't matter for it.
        assertFalse(headless.isWearing(p));
        hold(p, EquipmentSlot.FEET, OriginalSuits.EMBERHAIL_BOOTS);
        assertTrue(headless.isWearing(p));
    }

    @Test
    void creativeTabsListTheirItemsInOrder() {
        List<Item> main = contents(EnhancedCreativeTabs.ENHANCED_MAIN_TAB.get());
        // The main tab has 244 entries. It opens with the speedburst helmet and chestplate, ends
        // with the spawn egg at index 243, and also lists vanilla and block items.
        assertEquals(244, main.size());
        assertEquals(List.of(OriginalSuits.SPEEDBURST_HELMET.get(), OriginalSuits.SPEEDBURST_CHESTPLATE.get()), main.subList(0, 2));
        assertSame(DEVIANT_DOG_SPAWN_EGG.get(), main.get(243));
        assertTrue(main.contains(Items.f_151033_) && main.contains(EnhancedBlocks.CHEMICAL_COMPOSER.get().m_5456_()));
        List<Item> speedsters = contents(EnhancedCreativeTabs.SPEEDSTERS_TAB.get());
        assertEquals(135, speedsters.size());
        assertSame(CLASSIC_SPEEDBURST_HELMET.get(), speedsters.get(0));
        List<Item> patrons = contents(EnhancedCreativeTabs.PATRONS_TAB.get());
        assertEquals(List.of(PatronSuits.WRAITH_HOOD.get(), WRATH_OF_THE_CODE.get()), List.of(patrons.get(0), patrons.get(patrons.size() - 1)));
        assertEquals(50, patrons.size());
        assertEquals(Component.m_237115_("creativetab.arrzenhanced.speedsters"), EnhancedCreativeTabs.SPEEDSTERS_TAB.get().m_40786_());
    }

    private static List<Item> contents(CreativeModeTab tab) {
        // The display items are built with ItemDisplayParameters(true) first, then read back as
        // items in display order.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(true));
        return tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
    }
}
