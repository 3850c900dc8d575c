/*
 * A Palladium condition that is false while the entity has a given mob effect and true otherwise,
 * where the effect is named by an id string from JSON. The id is resolved through Forge's mob
 * effect registry each time active runs. A null entity gives false, and an id that is not
 * registered gives true, so an unknown effect never blocks.
 */
package net.lansara.arrzenhanced.condition;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.threetag.palladium.condition.Condition;
import net.threetag.palladium.condition.ConditionSerializer;
import net.threetag.palladium.util.context.DataContext;
import net.threetag.palladium.util.property.PalladiumProperty;
import net.threetag.palladium.util.property.StringProperty;

public class DampenedByCondition extends Condition {
    /**
     * A resource location string such as "minecraft:health_boost". It is kept as text and parsed
     * again on every evaluation.
     */
    private final String statusEffect;

    public DampenedByCondition(String statusEffect) {
        this.statusEffect = statusEffect;
    }

    @Override
    public boolean active(DataContext dataContext) {
        LivingEntity entity = dataContext.getLivingEntity();
        if (entity == null) {
            return false;
        }

        MobEffect fetchedEffect = null;
        // containsKey is checked before getValue, so an unregistered id leaves fetchedEffect null
        // and does not depend on what getValue returns for a missing key.
        if (ForgeRegistries.MOB_EFFECTS.containsKey(new ResourceLocation(statusEffect))) {
            fetchedEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(statusEffect));
        }

        if (fetchedEffect == null) {
            return true; // If the effect doesn't exist, return true
        }

        return !entity.m_21023_(fetchedEffect);
    }

    @Override
    public ConditionSerializer getSerializer() {
        return EnhancedConditions.DAMPENED_BY.get();
    }

    public static class Serializer extends ConditionSerializer {

        public static final PalladiumProperty<String> EFFECT_ID = new StringProperty("effect").configurable("Effect to search for");

        public Serializer() {
            // "minecraft:health_boost" is the declared default for the "effect" property.
            withProperty(EFFECT_ID, "minecraft:health_boost");
        }

        @Override
        public Condition make(JsonObject json) {
            return new DampenedByCondition(getProperty(json, EFFECT_ID));
        }

        @Override
        public String getDocumentationDescription() {
            return "Returns false if the target effect is on the player, true otherwise. Quick and easy drop-in for dampening effects.";
        }
    }

}
