// Stand-in for Minecraft 1.20.1: an entity's attribute instances (from its type's supplier, plus ones added later).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    /** getInstance: null when the entity has no such attribute. */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            // Passes no change callback, so nothing is collected for syncing; Minecraft passes a
            // hook that gathers changed syncable attributes to send to clients.
            instance = supplier.m_22250_(null, attribute);
            if (instance != null) {
                attributes.put(attribute, instance);
            }
        }
        return instance;
    }

    /** getValue. */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = m_22146_(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute);
        }
        return instance.m_22135_();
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

    /** save. */
    public CompoundTag m_22180_() {
        CompoundTag tag = new CompoundTag();
        for (AttributeInstance instance : attributes.values()) {
            ResourceLocation id = ForgeRegistries.ATTRIBUTES.getKey(instance.m_22099_());
            if (id != null) {
                // Keys each entry by the attribute id in a compound; Minecraft saves a list of
                // entries that carry the id under Name.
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
