package net.lansara.arrzenhanced.event;

import java.util.Collection;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.item.EnhancedItems;
import net.lansara.arrzenhanced.util.DampenedEffectsUtil;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.threetag.palladium.power.SuperpowerUtil;
import net.threetag.palladium.power.ability.AbilityInstance;
import net.threetag.palladium.power.ability.AbilityUtil;

/**
 * Handles all on-hit effects for custom abilities when a player is struck:
 * - Block Damage (Vibeman): Blocks attacks from frontal arc
 * - Forcefield (Orange Bat): Blocks attacks from the front half
 * - Shield Break: Disables shields when struck by certain weapons
 * - Wrath Entity: Applies the code effect to the player when struck by netherite weapons
 * - Shock Punch: Applies shocked effect when struck
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class OnHitEffectsEventHandler {
	
	/**
	 * Abilities and powers are looked up by these ids on every hit, so they must match the
	 * registered ids exactly.
	 */
	private static final ResourceLocation BLOCK_DAMAGE_ABILITY = new ResourceLocation("arrzenhanced", "block_damage");
	private static final ResourceLocation FORCEFIELD_ABILITY = new ResourceLocation("arrzenhanced", "forcefield");
	private static final ResourceLocation SHOCK_PUNCH_ABILITY = new ResourceLocation("arrzenhanced", "shock_punch");
	private static final ResourceLocation WRATH_ENTITY_POWER = new ResourceLocation("arrzenhanced", "wrath_entity");
	
	/**
	 * Handlers run in a fixed order. A cancel does not stop the later handlers, so a blocked hit
	 * can still apply the Wrath Entity and Shock Punch effects.
	 */
	@SubscribeEvent
	public static void onLivingHurt(LivingHurtEvent event) {
		Entity sourceEntity = event.getSource().m_7639_();
		LivingEntity target = event.getEntity();
		
		// Damage with no causing entity, or a non-living one, stops here.
		if (sourceEntity == null || !(sourceEntity instanceof LivingEntity source)) {
			return;
		}
		
		// Handle effects where TARGET is the player
		if (target instanceof Player player) {
			// Vibeman's Block Damage - cancels damage from frontal arc
			handleBlockDamage(event, player, source);
			
			// Orange Bat's Forcefield - cancels damage from the front half
			handleForcefield(event, player, source);
			
			// Shield Break - disables player's shield and cancels damage
			handleShieldBreak(event, player, source);
			
			// Wrath Entity - applies code effect when struck by netherite weapons
			handleWrathEntity(player, source);
			
			// Shock Punch - applies shocked effect when struck by a shock punch user
			handleShockPunch(event, player, source);
		}
	}
	
	/**
	 * Block Damage (Vibeman) - Cancels damage if attacker is in frontal arc
	 */
	private static void handleBlockDamage(LivingHurtEvent event, Player player, LivingEntity source) {
		Collection<AbilityInstance> entries = AbilityUtil.getEntries(player, BLOCK_DAMAGE_ABILITY);
		for (AbilityInstance entry : entries) {
			if (!entry.isEnabled()) continue;
			
			// Cast the property object to a number since it could be an Integer
			Object angleObj = entry.getPropertyByName("angle");
			// A missing or non-numeric angle gives 0, which blocks only an attacker exactly along
			// the look direction. For example, angle 45 blocks attackers within 45° of the look
			// line, a 90° cone.
			double desiredAngle = angleObj instanceof Number ? ((Number) angleObj).doubleValue() : 0.0;
			
			// Calculate angle
			double angleDegrees = calculateAngle(player, source);
			
			// If angle is within the blocked frontal arc, cancel damage
			if (angleDegrees <= desiredAngle) {
				// The hit is cancelled on the first enabled entry that matches, and the remaining
				// entries are not checked.
				event.setCanceled(true);
				return;
			}
		}
	}
	
	/**
	 * Forcefield (Orange Bat) - Cancels damage if attacker is in front of the player
	 */
	private static void handleForcefield(LivingHurtEvent event, Player player, LivingEntity source) {
		Collection<AbilityInstance> entries = AbilityUtil.getEntries(player, FORCEFIELD_ABILITY);
		for (AbilityInstance entry : entries) {
			if (!entry.isEnabled()) continue;
			
			// Calculate angle
			double angleDegrees = calculateAngle(player, source);
			
			// If angle is at most 90 degrees (in front of player), cancel damage
			if (angleDegrees <= 90) {
				// The fixed limit is 90°, so attackers directly to the side are blocked too.
				event.setCanceled(true);
				return;
			}
		}
	}
	
	/**
	 * Calculates the angle between player's look direction and source entity.
	 * Returns angle in degrees (0-180, where 180 = directly behind player)
	 */
	private static double calculateAngle(Player target, LivingEntity source) {
		// Uses the full 3D look vector and the entity positions. Pitch and height difference both
		// change the angle. Looking level at an attacker on level ground gives 0°, and one
		// directly behind gives 180°.
		Vec3 lookVector = target.m_20154_();  // m_20154_ = getLookAngle()
		
		// Calculate direction from player to attacker
		double directionX = source.m_20185_() - target.m_20185_();  // m_20185_ = getX()
		double directionY = source.m_20186_() - target.m_20186_();  // m_20186_ = getY()
		double directionZ = source.m_20189_() - target.m_20189_();  // m_20189_ = getZ()
		
		// Normalize direction vector
		double magnitude = Math.sqrt(directionX * directionX + directionY * directionY + directionZ * directionZ);
		// An attacker at the same spot counts as behind. Block Damage stops it only if its angle
		// property is 180 or more, and Forcefield never does.
		if (magnitude == 0) return 180.0;  // Same position = directly behind
		
		directionX /= magnitude;
		directionY /= magnitude;
		directionZ /= magnitude;
		
		// Calculate dot product (cosine of angle)
		double dotProduct = lookVector.f_82479_ * directionX +   // f_82479_ = x
		                   lookVector.f_82480_ * directionY +   // f_82480_ = y
		                   lookVector.f_82481_ * directionZ;    // f_82481_ = z
		
		// Clamp to [-1, 1] to avoid errors from floating point rounding
		dotProduct = Math.max(-1.0, Math.min(1.0, dotProduct));
		
		// Calculate angle in degrees
		return Math.acos(dotProduct) * (180.0 / Math.PI);
	}
	
	/**
	 * Shield Break - Disables shield with a chance depending on the attacker's weapon
	 * Also cancels damage if player is blocking with one of the mod's shields
	 */
	private static void handleShieldBreak(LivingHurtEvent event, Player player, LivingEntity source) {
		// Check if player is blocking
		if (!player.m_21254_()) return;  // m_21254_ = isBlocking()
		
		// Either hand may hold one of the three mod shields. A vanilla shield does not reach the
		// roll or the cancel.
		Item mainHand = player.m_21205_().m_41720_();  // m_21205_ = getMainHandItem(), m_41720_ = getItem()
		Item offHand = player.m_21206_().m_41720_();  // m_21206_ = getOffhandItem(), m_41720_ = getItem()
		
		boolean holdingShield = isItem(mainHand, EnhancedItems.SPEEDBURST_SHIELD) ||
		                       isItem(offHand, EnhancedItems.SPEEDBURST_SHIELD) ||
		                       isItem(mainHand, EnhancedItems.CORDAXE_SHIELD) ||
		                       isItem(offHand, EnhancedItems.CORDAXE_SHIELD) ||
		                       isItem(mainHand, EnhancedItems.TACHYON_SHIELD) ||
		                       isItem(offHand, EnhancedItems.TACHYON_SHIELD);
		
		if (!holdingShield) return;
		
		// Check source weapon for shield-breaking chance
		Item weapon = source.m_21205_().m_41720_();  // m_21205_ = getMainHandItem, m_41720_ = getItem()
		
		// Set break chance based on weapon type
		double ratio = 0.1;  // Default 10%
		
		// The first matching weapon sets the chance, and unlisted weapons keep 10%. Each blocked
		// hit rolls on its own, so with the mace about 6 in 10 blocked hits disable the shield.
		if (isItem(weapon, EnhancedItems.ESSENTIUM_SPEAR)) {
			ratio = 0.4;  // 40%
		} else if (isItem(weapon, EnhancedItems.CONSTRUCT_MACE)) {
			ratio = 0.6;  // 60%
		} else if (isItem(weapon, EnhancedItems.DEADZONE_DAGGER)) {
			ratio = 0.15;  // 15%
		} else if (isItem(weapon, EnhancedItems.PHANTOM_KNIGHT_SWORD)) {
			ratio = 0.4;  // 40%
		} else if (isItem(weapon, EnhancedItems.PRISM_BLADE)) {
			ratio = 0.4;  // 40%
		}
		
		// Roll for shield break chance
		if (Math.random() < ratio) {
			player.m_36384_(true);  // m_36384_ = disableShield()
		}
		
		// Always cancel the damage if holding a shield
		event.setCanceled(true);
	}
	
	/**
	 * Wrath Entity - Applies the code effect to the player when struck by netherite weapons/tools
	 */
	private static void handleWrathEntity(Player player, LivingEntity source) {
		// Check if player has Wrath Entity power
		if (!SuperpowerUtil.hasSuperpower(player, WRATH_ENTITY_POWER)) return;
		
		// Check if attacker is using netherite weapon/tool
		ResourceLocation weaponId = ForgeRegistries.ITEMS.getKey(source.m_21205_().m_41720_());
		// The match is on text in the item id, so any item with "netherite" in that part counts,
		// tools as well as weapons. Each such hit re-adds the effect at 1200 ticks.
		if (weaponId != null && weaponId.m_135815_().contains("netherite")) {
			// Apply code effect to the player for 60 seconds
			addExternalEffect(player, DampenedEffectsUtil.code(), 1200, 0);  // 1200 ticks = 60 seconds
		}
	}
	
	/**
	 * Shock Punch - Applies shocked effect to the player when struck by a source with Shock Punch enabled
	 */
	private static void handleShockPunch(LivingHurtEvent event, Player player, LivingEntity source) {
		// The instances are read from the attacker, not the struck player. Only damage whose type
		// msgId contains "player" triggers the effect, and break adds it once per hit even with
		// several instances.
		Collection<AbilityInstance> instances = AbilityUtil.getInstances(source, SHOCK_PUNCH_ABILITY);
		for (AbilityInstance instance : instances) {
			if (instance.isEnabled() && event.getSource().m_269415_().f_268677_().contains("player")) {  // m_269415_ = type(), f_268677_ = msgId
				// 100 ticks is 5 seconds at level I, with no particles.
				player.m_7292_(new MobEffectInstance(EnhancedMobEffects.SHOCKED.get(), 100, 0, false, false));
				break;
			}
		}
	}
	
	// ===== HELPER METHODS =====
	
	private static void addExternalEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
		// A null effect is skipped instead of building an instance around it.
		if (effect != null) {
			entity.m_7292_(new MobEffectInstance(effect, duration, amplifier, false, false));
		}
	}
	
	private static boolean isItem(Item item, RegistryObject<Item> registered) {
		// An unregistered entry never matches, so an unregistered weapon falls back to the default
		// chance.
		return registered.isPresent() && item == registered.get();
	}
}
