// Stand-in for Minecraft 1.20.1: the attributes (with base values) an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeSupplier {
    private final Map<Attribute, AttributeInstance> instances;

    public AttributeSupplier(Map<Attribute, AttributeInstance> instances) {
        this.instances = Collections.unmodifiableMap(new LinkedHashMap<>(instances));
    }

    /** createInstance: a fresh copy for one entity, or null when the type lacks the attribute. */
    @Nullable
    public AttributeInstance m_22250_(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        AttributeInstance template = instances.get(attribute);
        if (template == null) {
            return null;
        }
        AttributeInstance copy = new AttributeInstance(attribute, onDirty);
        copy.m_22102_(template);
        return copy;
    }

    /** hasAttribute. */
    public boolean m_22258_(Attribute attribute) { return instances.containsKey(attribute); }

    /** The attributes this supplier holds. */
    public Map<Attribute, AttributeInstance> instances() { return instances; }

    /** builder. */
    public static Builder m_22244_() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, AttributeInstance> builder = new LinkedHashMap<>();

        public Builder() {
        }

        /** Forge: starts from an existing supplier. */
        public Builder(AttributeSupplier other) { builder.putAll(other.instances); }

        private AttributeInstance create(Attribute attribute) {
            AttributeInstance instance = new AttributeInstance(attribute, i -> {
            });
            builder.put(attribute, instance);
            return instance;
        }

        /** add(attribute): default value. */
        public Builder m_22266_(Attribute attribute) {
            create(attribute);
            return this;
        }

        /** add(attribute, base). */
        public Builder m_22268_(Attribute attribute, double value) {
            create(attribute).m_22100_(value);
            return this;
        }

        /** Forge: whether the builder holds the attribute. */
        public boolean hasAttribute(Attribute attribute) { return builder.containsKey(attribute); }

        /** build. */
        public AttributeSupplier m_22265_() { return new AttributeSupplier(builder); }
    }
}
