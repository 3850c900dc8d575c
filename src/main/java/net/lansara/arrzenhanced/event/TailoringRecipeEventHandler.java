/*
 * Runs on every player login and, for server-side players only, takes the server's loaded recipes
 * whose ids appear in a fixed list of tailoring recipe ids and hands them to the player through
 * m_7281_. The id list is built once, when the class loads, and the handler only reads it.
 */
package net.lansara.arrzenhanced.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation registers the static onPlayerLogin with the Forge event bus under the
 * arrzenhanced mod id, so it needs no manual registration.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TailoringRecipeEventHandler {
	
	/**
	 * List.of gives an unmodifiable list. The contains check scans it linearly, so every server
	 * recipe is compared with these ids one by one. A recipe is only handed over if its name is
	 * listed here.
	 */
	private static final List<ResourceLocation> TAILORING_RECIPES = List.of(
			tailoringRecipe("axe_soldier"),
			tailoringRecipe("current_gauntlets"),
			tailoringRecipe("current_suit"),
			tailoringRecipe("deadzone_suit"),
			tailoringRecipe("emberhail_suit"),
			tailoringRecipe("emberhail_upgraded_suit"),
			tailoringRecipe("hazmat_suit"),
			tailoringRecipe("hexios_suit"),
			tailoringRecipe("hyperior_suit"),
			tailoringRecipe("impasse_suit"),
			tailoringRecipe("iron_prism_suit"),
			tailoringRecipe("kaisa_suit"),
			tailoringRecipe("orange_bat"),
			tailoringRecipe("phantom_knight_s2_suit"),
			tailoringRecipe("phantom_knight_suit"),
			tailoringRecipe("photon_suit"),
			tailoringRecipe("rainbow_defender_suit"),
			tailoringRecipe("redstone_mech_mk1"),
			tailoringRecipe("redstone_mech_mk2"),
			tailoringRecipe("redstone_mech_mk3"),
			tailoringRecipe("rem_containment"),
			tailoringRecipe("resonade"),
			tailoringRecipe("speedburst_classic_suit"),
			tailoringRecipe("speedburst_ring"),
			tailoringRecipe("speedburst_suit"),
			tailoringRecipe("speedburst_tachyon_suit"),
			tailoringRecipe("steelwing_suit"),
			tailoringRecipe("super_potato_boi"),
			tailoringRecipe("super_potato_boi_s2"),
			tailoringRecipe("supreme_hexios"),
			tailoringRecipe("vibeman_suit"),
			tailoringRecipe("vibeman_titanium_suit"),
			tailoringRecipe("witherblade_suit"),
			tailoringRecipe("witherblade_prisonbreak_suit"),
			tailoringRecipe("argus_agent_suit"),
			tailoringRecipe("terraxis_suit"),
			tailoringRecipe("radiation_utilization_suit"),
			tailoringRecipe("phantom_knight_s3_suit"),
			tailoringRecipe("emberhail_dragonspyre_suit"),
			tailoringRecipe("flash_suit"),
			tailoringRecipe("reverse_flash_suit"),
			tailoringRecipe("zoom_suit"),
			tailoringRecipe("speedster_hertz_suit"),
			tailoringRecipe("speedster_blaze_suit"),
			tailoringRecipe("revertax_suit"),
			tailoringRecipe("speedster_comet_tachyon_suit"),
			tailoringRecipe("speedster_hertz_tachyon_suit"),
			tailoringRecipe("speedster_blaze_tachyon_suit"),
			tailoringRecipe("speedster_joe_tachyon_suit"),
			tailoringRecipe("speedster_keelios_tachyon_suit"),
			tailoringRecipe("speedster_phantom_tachyon_suit"),
			tailoringRecipe("speedster_redstone_tachyon_suit"),
			tailoringRecipe("speedster_snowcon_tachyon_suit"),
			tailoringRecipe("speedster_tidemann_tachyon_suit")
	);
	
	/**
	 * For example, "vibeman_suit" becomes arrzenhanced:tailoring/vibeman_suit. The recipe's id
	 * must match exactly, including the tailoring/ path prefix.
	 */
	private static ResourceLocation tailoringRecipe(String name) {
		return new ResourceLocation("arrzenhanced", "tailoring/" + name);
	}
	
	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
		// Only ServerPlayer exposes f_8924_, so other entities are skipped. A listed id with no
		// loaded recipe matches nothing and is dropped without error.
		if (event.getEntity() instanceof ServerPlayer player) {
			// f_8924_ = player.server, m_129894_ = getRecipeManager(),
			// m_44051_ = getRecipes(), m_6423_ = recipe.getId()
			player.m_7281_(player.f_8924_.m_129894_().m_44051_().stream().filter(recipe -> TAILORING_RECIPES.contains(recipe.m_6423_())).toList());
		}
	}
	
}
