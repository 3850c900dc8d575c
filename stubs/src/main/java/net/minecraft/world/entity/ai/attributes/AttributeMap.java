// Stand-in for Minecraft 1.20.1: an entity's attribute instances (from its type's supplier, plus ones added later).
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Set<AttributeInstance> dirtyAttributes = new LinkedHashSet<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
    }

    private void onAttributeModified(AttributeInstance instance) {
        if (instance.m_22099_().m_22086_()) {
            dirtyAttributes.add(instance);
        }
    }

    /** getDirtyAttributes. */
    public Set<AttributeInstance> m_22145_() {
        return dirtyAttributes;
    }

    /** getSyncableAttributes. */
    public Collection<AttributeInstance> m_22170_() {
        return attributes.values().stream().filter(i -> i.m_22099_().m_22086_()).toList();
    }

    /** getInstance: null when the entity has no such attribute. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            instance = supplier.m_22250_(this::onAttributeModified, attribute);
            if (instance != null) {
                attributes.put(attribute, instance);
            }
        }
        return instance;
    }

    /** Adds an attribute the type's supplier lacks (returns the existing one if present). */
    public AttributeInstance registerAttribute(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) {
            instance = new AttributeInstance(attribute, this::onAttributeModified);
            attributes.put(attribute, instance);
        }
        return instance;
    }

    /** hasAttribute. */
    public boolean m_22171_(Attribute attribute) {
        return attributes.get(attribute) != null || supplier.m_22258_(attribute);
    }

    /** hasModifier. */
    public boolean m_22154_(Attribute attribute, UUID id) {
        AttributeInstance instance = m_22146_(attribute);
        return instance != null && instance.m_22111_(id) != null;
    }

    /** getValue. */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22135_();
    }

    /** getBaseValue. */
    public double m_22185_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22115_();
    }

    /** getModifierValue. */
    public double m_22173_(Attribute attribute, UUID id) {
        AttributeInstance instance = m_22146_(attribute);
        AttributeModifier m = instance == null ? null : instance.m_22111_(id);
        if (m == null) {
            throw new IllegalArgumentException("Can't find modifier " + id + " on attribute " + attribute);
        }
        return m.m_22218_();
    }

    /** removeAttributeModifiers(map). */
    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attribute, mods) -> {
            AttributeInstance instance = attributes.get(attribute);
            if (instance != null) {
                mods.forEach(instance::m_22130_);
            }
        });
    }

    /** addTransientAttributeModifiers(map): replaces modifiers with the same UUID. */
    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, modifier) -> {
            AttributeInstance instance = m_22146_(attribute);
            if (instance != null) {
                instance.m_22120_(modifier.m_22209_());
                instance.m_22118_(modifier);
            }
        });
    }

    /** assignValues. */
    public void m_22159_(AttributeMap other) {
        other.attributes.values().forEach(i -> {
            AttributeInstance mine = m_22146_(i.m_22099_());
            if (mine != null) {
                mine.m_22102_(i);
            }
        });
    }

    /** save. */
    public CompoundTag m_22180_() {
        CompoundTag tag = new CompoundTag();
        for (AttributeInstance instance : attributes.values()) {
            ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey(instance.m_22099_());
            if (id != null) {
                tag.m_128365_(id.toString(), instance.m_22136_());
            }
        }
        return tag;
    }

    /** load. */
    public void m_22168_(CompoundTag tag) {
        for (String key : tag.m_128431_()) {
            Attribute attribute = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation(key));
            if (attribute != null) {
                AttributeInstance instance = m_22146_(attribute);
                if (instance != null) {
                    instance.m_22113_(tag.m_128469_(key));
                }
            }
        }
    }
}
