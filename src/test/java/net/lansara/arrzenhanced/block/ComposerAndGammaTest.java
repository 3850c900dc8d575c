/*
 * Exercises the chemical composer and the gamma block in a live test world, advancing the server
 * with tick(n) between steps. Each test places its blocks at its own distant x coordinate so their
 * effects do not overlap, and each removes those blocks when it ends. The composer helpers work
 * together: composer places the block and fills slots through the item-handler capability, items
 * resolves that handler, and counts and progress read back stack sizes and the saved progress
 * value. Recipe rules are checked against the data-pack recipe stored under COAL and a hand-built
 * noCatalyst recipe, each matched against a ten-slot SimpleContainer. The gamma test binds
 * obsidian into the forge lead storage-block tag for its duration and always unbinds it in a
 * finally block.
 */
package net.lansara.arrzenhanced.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.recording.*;
import net.lansara.arrzenhanced.GameTest;
import net.lansara.arrzenhanced.block.entity.ChemicalComposerBlockEntity;
import net.lansara.arrzenhanced.compat.*;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.recipe.ChemicalComposerRecipe;
import net.lansara.arrzenhanced.screen.*;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.*;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.Test;

/** Block entity types, chemical composing, composer storage and menu, recipe rules, gamma pulse, JEI category. */
class ComposerAndGammaTest extends GameTest {

    /**
     * Id of the recipe loaded from the test data namespace; noCatalyst and its deserialized copy
     * reuse it as their id.
     */
    private static final ResourceLocation COAL = new ResourceLocation("arrzenhanced_test", "wo_coal_diamond");

    /**
     * Places a composer at (x, 64, 80) and writes slots[i] into slot i; slots past the array
     * length stay empty. Judging by the tests, slots 0 to 7 are inputs, 8 is the catalyst and 9 is
     * the output.
     */
    private static ChemicalComposerBlockEntity composer(int x, ItemStack... slots) {
        BlockPos pos = new BlockPos(x, 64, 80);
        overworld().m_7731_(pos, EnhancedBlocks.CHEMICAL_COMPOSER.get().m_49966_(), 3);
        ChemicalComposerBlockEntity be = (ChemicalComposerBlockEntity) overworld().m_7702_(pos);
        for (int i = 0; i < slots.length; i++) items(be).setStackInSlot(i, slots[i]);
        return be;
    }

    /**
     * orElseThrow makes a missing capability fail at once; the cast is needed so that
     * setStackInSlot can write slots directly.
     */
    private static IItemHandlerModifiable items(BlockEntity be) {
        return (IItemHandlerModifiable) be.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();
    }

    /**
     * Sizes come back in the order the slots are given, and an empty slot counts as 0.
     */
    private static List<Integer> counts(BlockEntity be, int... slots) {
        return java.util.Arrays.stream(slots).mapToObj(i -> items(be).getStackInSlot(i).m_41613_()).toList();
    }

    private static ItemStack st(Item item, int count) { return new ItemStack(item, count); }

    /**
     * Progress is read from the tag the block entity saves, so the test sees the persisted value
     * rather than a field.
     */
    private static int progress(BlockEntity be) { return be.m_187480_().m_128451_("chemical_composer.progress"); }

    /**
     * Throws if the test data pack did not register COAL.
     */
    private static ChemicalComposerRecipe coalRecipe() { return (ChemicalComposerRecipe) overworld().m_7465_().m_44043_(COAL).orElseThrow(); }

    @Test
    void blockEntityTypesBelongToTheirBlocks() {
        // A block entity type accepts only its own block's state, so the composer type must reject
        // the gamma block's state.
        assertTrue(EnhancedBlockEntities.CHEMICAL_COMPOSER.get().m_155262_(EnhancedBlocks.CHEMICAL_COMPOSER.get().m_49966_()));
        assertFalse(EnhancedBlockEntities.CHEMICAL_COMPOSER.get().m_155262_(EnhancedBlocks.GAMMA_BLOCK.get().m_49966_()));
        assertTrue(EnhancedBlockEntities.GAMMA_BLOCK.get().m_155262_(EnhancedBlocks.GAMMA_BLOCK.get().m_49966_()));
    }

    @Test
    void composingTakes78TicksAndNeedsTheWholeRecipe() {
        // made has the full recipe plus an unrelated item in slot 3. failed has a different input
        // and the same catalyst. blocked has a full output slot 9 holding 64 of the slot-3 item.
        // interrupted loses its catalyst after ten ticks.
        ItemStack e = ItemStack.f_41583_, coal2 = st(Items.f_42413_, 2), blaze = st(Items.f_42593_, 1);
        ChemicalComposerBlockEntity made = composer(5000, coal2, e, e, st(Items.f_42398_, 1), e, e, e, e, blaze);
        ChemicalComposerBlockEntity failed = composer(5010, st(Items.f_42416_, 1), e, e, e, e, e, e, e, blaze.m_41777_());
        ChemicalComposerBlockEntity blocked = composer(5020, coal2.m_41777_(), e, e, e, e, e, e, e, blaze.m_41777_(), st(Items.f_42398_, 64));
        ChemicalComposerBlockEntity interrupted = composer(5030, coal2.m_41777_(), e, e, e, e, e, e, e, blaze.m_41777_());
        ServerPlayer player = newPlayer(5000, 78);
        // The menu is opened before any ticking, so the scaled progress below tracks made as it
        // advances.
        ChemicalComposerMenu menu = (ChemicalComposerMenu) made.m_7208_(1, player.m_150109_(), player);
        tick(10);
        // Removing the catalyst mid-run resets progress to 0 on the next tick rather than pausing
        // it.
        items(interrupted).extractItem(8, 1, false);
        tick(1);
        assertEquals(0, progress(interrupted));
        tick(28);
        // After 39 of 78 ticks the scaled value is 14, which is 39 × 28 / 78: the bar is 28 pixels
        // long, matching the 28-pixel-tall JEI click area.
        assertEquals(14, menu.getScaledProgress());
        tick(38);
        // At tick 77 the craft is still unfinished and the output slot is still empty.
        assertEquals(List.of(77, 0), List.of(progress(made), counts(made, 9).get(0)));
        tick(1);
        assertEquals(0, progress(made));
        // On tick 78 progress returns to 0. Both units in slot 0 and the catalyst are consumed,
        // the extra item in slot 3 is left alone, and one output appears in slot 9.
        assertEquals(List.of(0, 1, 0, 1), counts(made, 0, 3, 8, 9));
        assertSame(Items.f_42415_, items(made).getStackInSlot(9).m_41720_());
        // failed consumes its input and catalyst but produces no output.
        assertEquals(List.of(0, 0, 0), counts(failed, 0, 8, 9));
        // With the output slot full, blocked never starts: progress stays 0 and its inputs are
        // kept.
        assertEquals(List.of(0, 2), List.of(progress(blocked), counts(blocked, 0).get(0)));
        for (BlockEntity be : List.of(made, failed, blocked, interrupted)) overworld().m_7731_(be.m_58899_(), Blocks.f_50016_.m_49966_(), 3);
    }

    @Test
    void composerStorageSavesDropsAndOpensItsMenu() {
        BlockPos pos = new BlockPos(5040, 64, 80);
        // A block entity that was built but never loaded exposes no item handler; the copy below
        // calls onLoad for exactly this reason.
        assertFalse(new ChemicalComposerBlockEntity(pos, EnhancedBlocks.CHEMICAL_COMPOSER.get().m_49966_())
                .getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent());
        ChemicalComposerBlockEntity be = composer(5040, st(Items.f_42413_, 3));
        items(be).setStackInSlot(8, st(Items.f_42593_, 1));
        items(be).setStackInSlot(9, st(Items.f_42415_, 2));
        // Inserting 5 into output slot 9 returns all 5, so this handler refuses insertion into the
        // output slot.
        assertEquals(List.of(5, 10), List.of(items(be).insertItem(9, st(Items.f_42415_, 5), false).m_41613_(), items(be).getSlots()));

        // Round trip through the saved tag: the copy is loaded from be's tag and must hold the
        // same three stacks.
        ChemicalComposerBlockEntity copy = new ChemicalComposerBlockEntity(pos, be.m_58900_());
        copy.m_142466_(be.m_187480_());
        copy.onLoad();
        assertEquals(List.of(3, 1, 2), counts(copy, 0, 8, 9));

        ServerPlayer player = newPlayer(5040, 78);
        ChemicalComposerMenu menu = (ChemicalComposerMenu) be.m_7208_(3, player.m_150109_(), player);
        // 46 slots means the 10 composer slots plus the 36 player inventory slots; slot 9 sits at
        // 144,32, the same point as the JEI output slot.
        assertEquals(46, menu.f_38839_.size());
        assertEquals(List.of(144, 32), List.of(menu.f_38839_.get(9).f_40220_, menu.f_38839_.get(9).f_40221_));
        assertTrue(menu.m_6875_(player));
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130064_(pos);
        // The client-side constructor reads the position from the buffer and resolves the same
        // block entity in the world.
        assertSame(be, new ChemicalComposerMenu(4, player.m_150109_(), buf).blockEntity);

        // Breaking the block drops its three stacks in slot order, and the menu then stops being
        // valid for the player.
        overworld().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        List<ItemEntity> drops = overworld().m_45976_(ItemEntity.class, new AABB(pos).m_82400_(2));
        assertEquals(List.of(3, 1, 2), drops.stream().map(d -> d.m_32055_().m_41613_()).toList());
        assertFalse(menu.m_6875_(player));
        // The drops are discarded so they do not leak into later tests.
        drops.forEach(ItemEntity::m_146870_);
    }

    /** [coal, EMPTY, coal] with an empty catalyst. */
    private static ChemicalComposerRecipe noCatalyst() {
        // Index 1 keeps the empty ingredient; the JEI layout test shows that this entry is skipped
        // but its column is still reserved.
        NonNullList<Ingredient> inputs = NonNullList.m_122780_(3, Ingredient.f_43901_);
        inputs.set(0, Ingredient.m_43929_(Items.f_42413_));
        inputs.set(2, Ingredient.m_43929_(Items.f_42413_));
        // A fail chance of 0.5 lets the serializer round trip prove that the value survives.
        return new ChemicalComposerRecipe(inputs, Ingredient.f_43901_, st(Items.f_42415_, 1), COAL, 0.5f);
    }

    /**
     * Ten slots, matching the composer's layout; slots not given stay empty.
     */
    private static SimpleContainer container(ItemStack... stacks) {
        SimpleContainer c = new SimpleContainer(10);
        for (int i = 0; i < stacks.length; i++) c.m_6836_(i, stacks[i]);
        return c;
    }

    @Test
    void recipeMatchingClaimsCountsAndAllowsExtras() {
        ChemicalComposerRecipe recipe = coalRecipe(), noCatalyst = noCatalyst();
        ItemStack e = ItemStack.f_41583_, coal = st(Items.f_42413_, 1), coal2 = st(Items.f_42413_, 2), blaze = st(Items.f_42593_, 1);
        // Two single units in slots 0 and 5 match, so counts are summed across slots, and an
        // unrelated stack of 5 in slot 2 is allowed.
        assertTrue(recipe.m_5818_(container(coal, e, st(Items.f_42398_, 5), e, e, coal, e, e, blaze), overworld()));
        assertTrue(recipe.m_5818_(container(coal2, e, e, e, e, e, e, e, blaze), overworld()));
        // One unit is not enough, because the recipe claims a count of two; a wrong item in
        // catalyst slot 8 also fails.
        assertFalse(recipe.m_5818_(container(coal, e, e, e, e, e, e, e, blaze), overworld()));
        assertFalse(recipe.m_5818_(container(coal2, e, e, e, e, e, e, e, coal), overworld()));
        // The same contents fail against the client level, so matching only succeeds on the
        // server.
        assertFalse(recipe.m_5818_(container(coal2, e, e, e, e, e, e, e, blaze), HOST.client.f_91073_));
        // An empty catalyst ingredient requires an empty slot 8: the match succeeds with it empty
        // and fails with any item there.
        assertTrue(noCatalyst.m_5818_(container(coal2), overworld()));
        assertFalse(noCatalyst.m_5818_(container(coal2, e, e, e, e, e, e, e, blaze), overworld()));

        FriendlyByteBuf buf = new FriendlyByteBuf();
        // Network round trip: the recipe is written and read back, and must keep both its fail
        // chance and its empty-catalyst rule.
        ChemicalComposerRecipe.Serializer.INSTANCE.m_6178_(buf, noCatalyst);
        ChemicalComposerRecipe synced = ChemicalComposerRecipe.Serializer.INSTANCE.m_8005_(COAL, buf);
        assertEquals(0.5f, synced.getFailChance());
        assertTrue(synced.m_5818_(container(coal2), overworld()));
        assertFalse(synced.m_5818_(container(coal2, e, e, e, e, e, e, e, blaze), overworld()));
    }

    @Test
    void jeiCategoryListsRecipesCatalystAndClickArea() {
        ChemicalComposerRecipe recipe = coalRecipe();
        RecordingRegistration jei = new RecordingRegistration();
        jei.runPlugin(new JEIEnhancedPlugin());
        IRecipeCategory<ChemicalComposerRecipe> category = jei.category(ChemicalComposingCategory.CHEMICAL_COMPOSING_TYPE);
        RecordingDrawable background = (RecordingDrawable) category.getBackground();
        // The background is a 176×85 region of TEXTURE; the click area covers the progress bar's
        // 8×28 rectangle at 76,26 on the screen.
        assertEquals(List.of(ChemicalComposingCategory.TEXTURE, 176, 85), List.of(background.texture, background.width, background.height));
        assertTrue(jei.recipes.get(ChemicalComposingCategory.CHEMICAL_COMPOSING_TYPE).contains(recipe));
        assertTrue(jei.catalysts.get(0).ingredient().m_150930_(EnhancedBlocks.CHEMICAL_COMPOSER.get().m_5456_()));
        assertEquals(new RecordingRegistration.ClickArea(ChemicalComposerScreen.class, 76, 26, 8, 28,
                List.of(ChemicalComposingCategory.CHEMICAL_COMPOSING_TYPE)), jei.clickAreas.get(0));
        // Input slots are spaced 18 apart starting at x 18, so input index 2 lands at 18 + 2 × 18
        // = 54. An empty catalyst adds no catalyst slot.
        assertEquals(List.of("INPUT@18,14", "INPUT@36,14", "CATALYST@94,32", "OUTPUT@144,32"), layout(category, recipe));
        assertEquals(List.of("INPUT@18,14", "INPUT@54,14", "OUTPUT@144,32"), layout(category, noCatalyst()));
    }

    private static List<String> layout(IRecipeCategory<ChemicalComposerRecipe> category, ChemicalComposerRecipe recipe) {
        return RecordingRegistration.layout(category, recipe).slots.stream().map(s -> s.role + "@" + s.x + "," + s.y).toList();
    }

    @Test
    void gammaBlockPulsesEvery80TicksUnlessProtected() {
        // Obsidian is bound into the lead storage-block tag for this test only; the finally block
        // below removes it again.
        TagKey<?> lead = BlockTags.create(new ResourceLocation("forge", "storage_blocks/lead"));
        ResourceLocation obsidian = new ResourceLocation("obsidian");
        TagKey.bind(lead, List.of(obsidian));
        try {
            // Gamma blocks stand 20 apart at x = 5100 + 20i. Each player p[i] stands 3 blocks east
            // of its block's centre (5103.5 vs 5100.5), while outside stands 5 blocks away and
            // gets nothing.
            ServerPlayer[] p = new ServerPlayer[5];
            for (int i = 0; i < 5; i++) {
                overworld().m_7731_(new BlockPos(5100 + 20 * i, 64, 60), EnhancedBlocks.GAMMA_BLOCK.get().m_49966_(), 3);
                p[i] = newPlayer(5103.5 + 20 * i, 60.5);
            }
            ServerPlayer outside = newPlayer(5105.5, 60.5);
            // p[1] wears all four hazmat pieces and receives no effect.
            p[1].m_8061_(EquipmentSlot.HEAD, new ItemStack(OriginalSuits.HAZMAT_HELMET.get()));
            p[1].m_8061_(EquipmentSlot.CHEST, new ItemStack(OriginalSuits.HAZMAT_CHESTPLATE.get()));
            p[1].m_8061_(EquipmentSlot.LEGS, new ItemStack(OriginalSuits.HAZMAT_LEGGINGS.get()));
            p[1].m_8061_(EquipmentSlot.FEET, new ItemStack(OriginalSuits.HAZMAT_BOOTS.get()));
            // This three-high column sits between gamma block 2 at x 5140 and p[2] at 5143.5, and
            // p[2] receives no effect.
            for (int y = 64; y <= 66; y++) overworld().m_7731_(new BlockPos(5142, y, 60), Blocks.f_50080_.m_49966_(), 3);
            // An existing level of 9 stays at 9 after a pulse, while a level of 4 rises to 5: each
            // pulse adds one level, capped at 9, and resets the duration to 600.
            p[3].m_7292_(new MobEffectInstance(EnhancedMobEffects.GAMMA_RADIATION.get(), 100, 9));
            p[4].m_7292_(new MobEffectInstance(EnhancedMobEffects.GAMMA_RADIATION.get(), 100, 4));
            // No pulse has fired after 79 ticks; the first one lands on tick 80.
            tick(79);
            assertEquals(List.of(), gamma(p[0]));
            tick(1);
            assertEquals(List.of(List.of(600, 0), List.of(), List.of(), List.of(600, 9), List.of(600, 5), List.of()),
                    java.util.stream.Stream.of(p[0], p[1], p[2], p[3], p[4], outside).map(ComposerAndGammaTest::gamma).toList());
            tick(80);
            // The second pulse, 80 ticks later, raises p[0] from level 0 to 1.
            assertEquals(List.of(600, 1), gamma(p[0]));
        } finally {
            TagKey.MEMBERS.get(lead).remove(obsidian);
        }
        for (int i = 0; i < 5; i++) overworld().m_7731_(new BlockPos(5100 + 20 * i, 64, 60), Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Returns [duration, amplifier], or an empty list when the player has no gamma effect.
     */
    private static List<Integer> gamma(ServerPlayer player) {
        MobEffectInstance i = player.m_21124_(EnhancedMobEffects.GAMMA_RADIATION.get());
        return i == null ? List.of() : List.of(i.m_19557_(), i.m_19564_());
    }
}
