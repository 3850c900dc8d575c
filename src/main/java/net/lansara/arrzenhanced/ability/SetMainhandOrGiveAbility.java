/*
 * Gives the player one item, named by the configurable item id, from firstTick: the id is parsed,
 * looked up in the Forge item registry, and the method stops without effect if the id is empty,
 * fails to parse or is not registered. tick has an empty body, so the item is only handed out from
 * firstTick.
 */
package net.lansara.arrzenhanced.ability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.power.IPowerHolder;
import net.threetag.palladium.power.ability.Ability;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class SetMainhandOrGiveAbility extends Ability {
	/**
	 * Holds a resource-location string such as the default minecraft:stick; it is only parsed in
	 * firstTick, so a bad value shows up only when the ability runs.
	 */
	public static final PalladiumProperty<String> ITEM = new StringProperty("item").configurable("Resource location of the item to give.");

	public SetMainhandOrGiveAbility() {
		this.withProperty(ITEM, "minecraft:stick");
	}

	public void firstTick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {
		if (!enabled) return;
		if (entity.m_9236_().m_5776_()) return;
		if (!(entity instanceof Player player)) return;

		String id = entry.getProperty(ITEM);
		if (id == null || id.isEmpty()) return;
		// A null from m_135820_ ends the method, as does an id missing from the item registry.
		ResourceLocation location = ResourceLocation.m_135820_(id);
		if (location == null || !ForgeRegistries.ITEMS.containsKey(location)) return;

		Item item = ForgeRegistries.ITEMS.getValue(location);
		if (item == null) return;
		// A fresh stack of count one is built on each call.
		ItemStack stack = new ItemStack(item);
		// Put the item in an empty main hand, otherwise into the inventory, dropping it if that is full
		if (player.m_21205_().m_41619_()) {
			player.m_21008_(InteractionHand.MAIN_HAND, stack);
		} else if (!player.m_36356_(stack)) {
			player.m_36176_(stack, false);
		}
	}


	/**
	 * An empty body, so nothing repeats while the ability stays active.
	 */
	public void tick(LivingEntity entity, AbilityInstance entry, IPowerHolder holder, boolean enabled) {}
}
