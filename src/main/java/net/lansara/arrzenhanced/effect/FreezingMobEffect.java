/*
 * Harmful effect that raises an entity's frozen-tick count and uses that count to scale down
 * movement speed and two Palladium attributes. Each call skips when m_5776_() is true. It raises
 * the count until it reaches 240, then replaces three MULTIPLY_TOTAL modifiers keyed by fixed
 * UUIDs. The Palladium attributes are looked up by id and skipped if absent.
 */
package net.lansara.arrzenhanced.effect;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

public class FreezingMobEffect extends MobEffect {

    /**
     * Fixed UUIDs let each call find and clear the modifier it added on an earlier call.
     */
    public static final UUID MOVEMENT_SPEED_UUID = UUID.fromString("ce0d77b0-b1ac-4607-a207-7adc52f13d4c");
    public static final UUID DESTROY_SPEED_UUID = UUID.fromString("35223c6a-887a-485d-aceb-a935f41c313c");
    public static final UUID JUMP_POWER_UUID = UUID.fromString("714e17da-a332-4dcc-8d72-3aea8e4fbc4a");

    private static final ResourceLocation DESTROY_SPEED_ATTR = new ResourceLocation("palladium", "destroy_speed");
    private static final ResourceLocation JUMP_POWER_ATTR = new ResourceLocation("palladium", "jump_power");

    public FreezingMobEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFFF);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) {
            return;
        }

        int ticksFrozen = entity.m_146888_();
        int maxFreezeTime = 240;

        // Once the count reaches 240 the method returns before touching the modifiers, so the last
        // modifiers applied stay as they were.
        if (ticksFrozen >= maxFreezeTime) {
            return;
        }

        // Adds 3 per call at amplifier 0 and 6 at amplifier 1; starting from 0 at amplifier 0, the
        // 240 cap is reached after 80 calls.
        entity.m_146917_(ticksFrozen + 3 * (amplifier + 1));

        // Uses the count from before this call's increase. MULTIPLY_TOTAL scales the final value
        // by 1 plus this amount: at 70 frozen ticks the amount is -0.5, halving the attribute, and
        // at 140 it is -1.0, bringing it to zero.
        double scaledSlowness = -(ticksFrozen / 140.0);

        // Apply movement speed slowdown
        AttributeInstance movementSpeed = entity.m_21051_(Attributes.f_22279_);
        if (movementSpeed != null) {
            // The modifier with this UUID is cleared before the new one is added, so each call
            // swaps in the current amount instead of stacking a second modifier.
            movementSpeed.m_22120_(MOVEMENT_SPEED_UUID);
            movementSpeed.m_22118_(new AttributeModifier(
                    MOVEMENT_SPEED_UUID,
                    "Freezing movement slowdown",
                    scaledSlowness,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
            ));
        }

        // Apply destroy speed slowdown
        Attribute destroySpeedAttr = ForgeRegistries.ATTRIBUTES.getValue(DESTROY_SPEED_ATTR);
        // Palladium's destroy_speed is fetched from the Forge attribute registry by id; if it is
        // not registered, or the entity lacks it, this reduction is skipped.
        if (destroySpeedAttr != null) {
            AttributeInstance destroySpeed = entity.m_21051_(destroySpeedAttr);
            if (destroySpeed != null) {
                destroySpeed.m_22120_(DESTROY_SPEED_UUID);
                destroySpeed.m_22118_(new AttributeModifier(
                        DESTROY_SPEED_UUID,
                        "Freezing destroy speed reduction",
                        scaledSlowness,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
        }

        // Apply jump power slowdown
        Attribute jumpPowerAttr = ForgeRegistries.ATTRIBUTES.getValue(JUMP_POWER_ATTR);
        // Same lookup-and-skip handling for Palladium's jump_power attribute.
        if (jumpPowerAttr != null) {
            AttributeInstance jumpPower = entity.m_21051_(jumpPowerAttr);
            if (jumpPower != null) {
                jumpPower.m_22120_(JUMP_POWER_UUID);
                jumpPower.m_22118_(new AttributeModifier(
                        JUMP_POWER_UUID,
                        "Freezing jump power reduction",
                        scaledSlowness,
                        AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            }
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true; // Apply effect every tick
    }

}
