/*
 * Sets up the mod's client-side rendering from mod-bus events. One handler maps each mod entity
 * type to a renderer factory. Another passes both player skin renderers to a helper that attaches
 * a PossessedEntityLayer. A client setup handler queues a task through enqueueWork. Entity types
 * are read through the EnhancedEntities suppliers when the renderer event fires.
 */
package net.lansara.arrzenhanced.client;

import net.lansara.arrzenhanced.client.renderer.BreachEntityRenderer;
import net.lansara.arrzenhanced.client.renderer.CustomArrowRenderer;
import net.lansara.arrzenhanced.client.renderer.DeviantDogRenderer;
import net.lansara.arrzenhanced.client.renderer.PlayerBodyRenderer;
import net.lansara.arrzenhanced.client.renderer.PossessedEntityLayer;
import net.lansara.arrzenhanced.client.renderer.PrismRacerRenderer;
import net.lansara.arrzenhanced.entity.EnhancedEntities;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registered on the mod bus and only for the client distribution, so none of these handlers run on
 * a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each call pairs an entity type with a constructor reference. The game calls the factory
        // later with a renderer context, so no renderer is built here.
        event.registerEntityRenderer(EnhancedEntities.DEVIANT_DOG.get(), DeviantDogRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.PRISM_RACER.get(), PrismRacerRenderer::new);

        // Register player body renderer
        event.registerEntityRenderer(EnhancedEntities.PLAYER_BODY.get(), PlayerBodyRenderer::new);


        event.registerEntityRenderer(EnhancedEntities.BREACH.get(), BreachEntityRenderer::new);

        // Register custom arrow renderers
        event.registerEntityRenderer(EnhancedEntities.TRICK_ARROW.get(), CustomArrowRenderer.TrickArrowRenderer::new);
        // Each arrow entity type gets its own nested renderer class from CustomArrowRenderer,
        // eight in all.
        event.registerEntityRenderer(EnhancedEntities.EXPLOSIVE_ARROW.get(), CustomArrowRenderer.ExplosiveArrowRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.HEALING_ARROW.get(), CustomArrowRenderer.HealingArrowRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.DIAMOND_ARROW.get(), CustomArrowRenderer.DiamondArrowRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.ENDER_PEARL_ARROW.get(), CustomArrowRenderer.EnderPearlArrowRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.KNOCKBACK_ARROW.get(), CustomArrowRenderer.KnockbackArrowRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.DAMPENING_ARROW.get(), CustomArrowRenderer.DampeningArrowRenderer::new);
        event.registerEntityRenderer(EnhancedEntities.ESSENTIUM_ARROW.get(), CustomArrowRenderer.EssentiumArrowRenderer::new);
    }

    /**
     * The "default" and "slim" skin renderers are both handed to the helper. The helper skips a
     * null renderer, so a skin name that yields nothing is ignored.
     */
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Only add to PlayerRenderer instances
        addPossessedLayerToPlayer(event.getSkin("default"));
        addPossessedLayerToPlayer(event.getSkin("slim"));
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
        });
    }

    /**
     * Does nothing when given null. The raw cast drops the AbstractClientPlayer type bound. The
     * same livingRenderer is both the target of m_115326_ and the parent passed into the new
     * layer.
     */
    private static void addPossessedLayerToPlayer(PlayerRenderer playerRenderer) {
        if (playerRenderer != null) {
            // Raw cast so the layer can be typed against Player instead of AbstractClientPlayer
            LivingEntityRenderer<Player, PlayerModel<Player>> livingRenderer = (LivingEntityRenderer) playerRenderer;
            livingRenderer.m_115326_(new PossessedEntityLayer(livingRenderer));
            // Prints once for each non-null skin renderer, so up to two lines appear each time
            // layers are added.
            System.out.println("Added PossessedEntityLayer to PlayerRenderer");
        }
    }
}
