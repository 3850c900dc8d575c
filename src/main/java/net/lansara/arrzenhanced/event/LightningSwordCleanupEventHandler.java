package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.item.LightningSwordItem;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Cleans up duplicate Lightning Swords from player inventory.
 * Ensures only one Lightning Sword exists (preferring main hand).
 */
@Mod.EventBusSubscriber
public class LightningSwordCleanupEventHandler {

	/**
	 * Runs every tick for every player. At most one Lightning Sword survives, preferring the main
	 * hand, then the lowest main-inventory slot, then the offhand.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only run at end of tick and on server side
		if (event.phase != TickEvent.Phase.END) return;
		// Inventory changes are made only on the server side.
		if (event.player.m_9236_().m_5776_()) return;  // m_9236_ = level(), m_5776_ = isClientSide()
		
		Player player = event.player;
		Inventory inventory = player.m_150109_();  // m_150109_ = getInventory()
		
		// Track if we've already kept one Lightning Sword
		boolean keptOne = false;
		
		// Check if main hand has a Lightning Sword (preferred location)
		ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
		// The main-hand stack is one of the hotbar entries in the scanned list. That same stack
		// is skipped below so the held sword is not cleared.
		boolean mainHandIsSword = mainHand.m_41720_() instanceof LightningSwordItem;
		
		if (mainHandIsSword) {
			keptOne = true;
		}
		
		// Scan the main inventory list for Lightning Swords
		for (int i = 0; i < inventory.f_35974_.size(); i++) {  // f_35974_ = items NonNullList
			ItemStack stack = inventory.f_35974_.get(i);
			if (stack.m_41720_() instanceof LightningSwordItem) {  // m_41720_ = getItem()
				// Skip the stack held in main hand
				if (mainHandIsSword && stack == mainHand) {
					continue;
				}
				
				// With no sword in the main hand, the first one at the lowest index is kept and
				// every later one is emptied.
				if (!keptOne) {
					// Keep the first one we find if main hand doesn't have one
					keptOne = true;
				} else {
					// Remove all additional copies beyond the first
					inventory.f_35974_.set(i, ItemStack.f_41583_);  // f_41583_ = ItemStack.EMPTY
				}
			}
		}
		
		// Check offhand separately, it is not part of the scanned list
		ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
		// The offhand sword is kept only when no other sword was found.
		if (offHand.m_41720_() instanceof LightningSwordItem) {
			if (keptOne) {
				// We already have a sword kept, so remove the offhand one
				player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);  // m_21008_ = setItemInHand()
			} else {
				// This is the only sword, keep it in offhand
				keptOne = true;
			}
		}
	}
}
