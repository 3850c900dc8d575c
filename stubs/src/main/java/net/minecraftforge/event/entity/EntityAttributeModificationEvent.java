// Stand-in for Forge 47: mod-bus event letting mods add attributes to existing entity types; additions are collected for the host to apply.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

import java.util.LinkedHashMap;
import java.util.Map;

public class EntityAttributeModificationEvent extends Event {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> existing;
    private final Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> added = new LinkedHashMap<>();

    /** existing: the current default attribute supplier of each type (vanilla + creation event). */
    public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier> existing) {
        this.existing = existing;
    }

    /** Adds the attribute with its default value. */
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        add(entityType, attribute, attribute.m_22082_());
    }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        added.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, value);
    }

    public boolean has(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        Map<Attribute, Double> extra = added.get(entityType);
        if (extra != null && extra.containsKey(attribute)) return true;
        AttributeSupplier supplier = existing.get(entityType);
        return supplier != null && supplier.m_22258_(attribute);
    }

    /** Everything add() was called with: type -> (attribute -> base value), in call order. */
    public Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> getAdded() {
        return added;
    }
}
