package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.util.EnhancedAttributes;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Handles entity attributes modification for Enhanced Suits.
 * Adds the NAMETAG_HEIGHT attribute to all player entities to support
 * dynamic helmet nametag positioning.
 */
public class EnhancedEntityAttributesEvent {
	
	/**
	 * The has() check keeps the attribute from being added twice to the same entity type.
	 */
	@SubscribeEvent
	public static void onAttributeModification(EntityAttributeModificationEvent event) {
		// Add nametag height attribute to player entity
		if (!event.has(EntityType.f_20532_, EnhancedAttributes.NAMETAG_HEIGHT.get())) {
			event.add(EntityType.f_20532_, EnhancedAttributes.NAMETAG_HEIGHT.get());
		}
	}
	
}
