/*
 * Acts as the mod's entry point, wiring every registry and listener when the loader constructs it.
 * The constructor passes the mod event bus to each registry holder, adds the common-setup and
 * attribute-modification listeners, and puts this instance on the Forge game bus so command
 * registration reaches it. It then hands the bus to PalladiumCore and registers the Palladium
 * abilities, conditions, properties and suit sets. Client-only setup in the nested class sets
 * fluid render layers, binds the composer menu to its screen and registers the lightning sword's
 * item property.
 */
package net.lansara.arrzenhanced;

import com.mojang.logging.LogUtils;

import net.lansara.arrzenhanced.ability.EnhancedAbilities;
import net.lansara.arrzenhanced.block.EnhancedBlockEntities;
import net.lansara.arrzenhanced.block.EnhancedBlocks;
import net.lansara.arrzenhanced.command.DebugPropsCommand;
import net.lansara.arrzenhanced.command.LocateUniqueStructureCommand;
import net.lansara.arrzenhanced.command.VibeCommand;
import net.lansara.arrzenhanced.condition.EnhancedConditions;
import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.enchantment.EnhancedEnchantments;
import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.lansara.arrzenhanced.event.EnhancedEntityAttributesEvent;
import net.lansara.arrzenhanced.fluid.EnhancedFluidTypes;
import net.lansara.arrzenhanced.fluid.EnhancedFluids;
import net.lansara.arrzenhanced.item.EnhancedCreativeTabs;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.item.LightningSwordItem;
import net.lansara.arrzenhanced.item.suits.OriginalSuits;
import net.lansara.arrzenhanced.item.suits.PatronSuits;
import net.lansara.arrzenhanced.item.suits.SpeedsterSuits;
import net.lansara.arrzenhanced.item.suits.TachyonSuits;
import net.lansara.arrzenhanced.network.EnhancedPacketHandler;
import net.lansara.arrzenhanced.particle.EnhancedParticles;
import net.lansara.arrzenhanced.recipe.EnhancedRecipes;
import net.lansara.arrzenhanced.screen.ChemicalComposerScreen;
import net.lansara.arrzenhanced.screen.EnhancedMenuTypes;
import net.lansara.arrzenhanced.sound.EnhancedSounds;
import net.lansara.arrzenhanced.suit_set.EnhancedSuitSets;
import net.lansara.arrzenhanced.util.EnhancedAttributes;
import net.lansara.arrzenhanced.util.EnhancedPalladiumProperties;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.threetag.palladiumcore.forge.PalladiumCoreForge;

import org.slf4j.Logger;

/**
 * Main mod class
 * Entry point for the mod
 */
@Mod(ArrzeesEnhanced.MOD_ID)
public class ArrzeesEnhanced {

    public static final String MOD_ID = "arrzenhanced";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each register call here receives the same mod bus, and all of them run before the listeners
     * are added and before init() registers the Palladium-side registries.
     */
    public ArrzeesEnhanced(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        // Register deferred registers
        EnhancedItems.register(modEventBus);
        SpeedsterSuits.register(modEventBus);
        TachyonSuits.register(modEventBus);
        OriginalSuits.register(modEventBus);
        PatronSuits.register(modEventBus);
        EnhancedBlocks.register(modEventBus);
        EnhancedBlockEntities.register(modEventBus);
        EnhancedMenuTypes.register(modEventBus);
        EnhancedCreativeTabs.register(modEventBus);
        EnhancedParticles.register(modEventBus);
        EnhancedSounds.register(modEventBus);
        EnhancedAttributes.register(modEventBus);
        EnhancedEntities.register(modEventBus);
        EnhancedMobEffects.register(modEventBus);
        EnhancedRecipes.register(modEventBus);
        EnhancedFluids.register(modEventBus);
        EnhancedFluidTypes.register(modEventBus);
        EnhancedEnchantments.register(modEventBus);

        // commonSetup is an instance method, so it is bound through a method reference rather than
        // picked up by annotation.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(EnhancedEntityAttributesEvent::onAttributeModification);
        // Registering the instance, not the class, is what lets the non-static @SubscribeEvent
        // method onRegisterCommands receive game-bus events.
        MinecraftForge.EVENT_BUS.register(this);
        // PalladiumCore gets the mod bus under MOD_ID before init() runs, so the Palladium
        // registries below are registered after this hand-off.
        PalladiumCoreForge.registerModEventBus(MOD_ID, modEventBus);

        init();
    }

    /**
     * Public and static, so it needs no instance; the constructor calls it once as its last step.
     */
    public static void init() {
        // Register Palladium systems
        EnhancedAbilities.ABILITIES.register();
        EnhancedConditions.CONDITIONS.register();
        EnhancedPalladiumProperties.init();
        EnhancedSuitSets.SUIT_SETS.register();
    }

    /**
     * Builds a namespaced key under MOD_ID, e.g. id("lightning_color") gives
     * arrzenhanced:lightning_color.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers packet registration until after the parallel setup dispatch, running
        // it on the main thread rather than on a loader worker thread.
        event.enqueueWork(EnhancedPacketHandler::register);
    }

    /**
     * Fires on the Forge game bus; all three commands are added to the same dispatcher taken from
     * the event.
     */
    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        DebugPropsCommand.register(event.getDispatcher());
        LocateUniqueStructureCommand.register(event.getDispatcher());
        VibeCommand.register(event.getDispatcher());
    }

    /**
     * Limited to Dist.CLIENT, so these rendering and screen classes are loaded only on a physical
     * client.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Render layers and the menu screen are set directly in the event, while the item property
         * registration is deferred through enqueueWork.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Set render layers for blood fluid
            ItemBlockRenderTypes.setRenderLayer(EnhancedFluids.SOURCE_BLOOD.get(), RenderType.m_110466_());
            // The flowing form gets the same render type as the source, so both states of the
            // blood fluid draw alike.
            ItemBlockRenderTypes.setRenderLayer(EnhancedFluids.FLOWING_BLOOD.get(), RenderType.m_110466_());

            // Register chemical composer screen
            MenuScreens.m_96206_(
                    EnhancedMenuTypes.CHEMICAL_COMPOSER_MENU.get(),
                    ChemicalComposerScreen::new);

            // Register item properties
            event.enqueueWork(() -> {
                // Lightning Sword color property
                ItemProperties.register(
                        EnhancedItems.LIGHTNING_SWORD.get(),
                        id("lightning_color"),
                        (stack, level, entity, seed) -> LightningSwordItem.getColorProperty(level, stack, entity)
                );
            });
        }
    }
}
