package net.lansara.arrzenhanced.event;

import net.lansara.arrzenhanced.effect.EnhancedMobEffects;
import net.lansara.arrzenhanced.effect.FreezingMobEffect;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Handles cleanup of Freezing effect attribute modifiers when effect is removed or expires.
 */
@Mod.EventBusSubscriber(modid = "arrzenhanced", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FreezingEffectEventHandler {
    
    /**
     * These attributes are looked up by id on each removal. If the palladium attributes are not
     * registered, their cleanup step is skipped without error.
     */
    private static final ResourceLocation DESTROY_SPEED_ATTR = new ResourceLocation("palladium", "destroy_speed");
    private static final ResourceLocation JUMP_POWER_ATTR = new ResourceLocation("palladium", "jump_power");

    /**
     * Expiry and explicit removal share one cleanup path, so the modifiers go in either case.
     */
    @SubscribeEvent
    public static void onFreezingExpired(MobEffectEvent.Expired event) {
        handleFreezingRemoval(event);
    }

    @SubscribeEvent
    public static void onFreezingRemoved(MobEffectEvent.Remove event) {
        handleFreezingRemoval(event);
    }

    /**
     * The UUIDs must be the same constants FreezingMobEffect uses when it adds its modifiers, or
     * those modifiers stay behind. Every living entity is cleaned here, mobs as well as players.
     */
    private static void handleFreezingRemoval(MobEffectEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity == null) return;
        
        // Check if it's the Freezing effect
        if (event.getEffectInstance() == null) return;
        // Remove events can carry no instance, hence the null check above. Any other effect leaves
        // the attributes alone.
        if (event.getEffectInstance().m_19544_() != EnhancedMobEffects.FREEZING.get()) return;
        
        // Clean up all freezing attribute modifiers
        
        // Movement speed
        AttributeInstance movementSpeed = entity.m_21051_(Attributes.f_22279_);
        if (movementSpeed != null) {
            movementSpeed.m_22120_(FreezingMobEffect.MOVEMENT_SPEED_UUID);
        }
        
        // Destroy speed (custom palladium attribute)
        Attribute destroySpeedAttr = ForgeRegistries.ATTRIBUTES.getValue(DESTROY_SPEED_ATTR);
        // Both the registry lookup and the entity's attribute instance can be null, so each step
        // is guarded separately.
        if (destroySpeedAttr != null) {
            AttributeInstance destroySpeed = entity.m_21051_(destroySpeedAttr);
            if (destroySpeed != null) {
                destroySpeed.m_22120_(FreezingMobEffect.DESTROY_SPEED_UUID);
            }
        }
        
        // Jump power (custom palladium attribute)
        Attribute jumpPowerAttr = ForgeRegistries.ATTRIBUTES.getValue(JUMP_POWER_ATTR);
        if (jumpPowerAttr != null) {
            AttributeInstance jumpPower = entity.m_21051_(jumpPowerAttr);
            if (jumpPower != null) {
                jumpPower.m_22120_(FreezingMobEffect.JUMP_POWER_UUID);
            }
        }
    }
}
