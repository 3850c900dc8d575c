// Stand-in for Minecraft 1.20.1: one attribute on one entity: base value plus modifiers by UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;

/**
 * Recomputes the value on every read, unlike Minecraft, which caches it until a change marks it
 * dirty.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<AttributeModifier.Operation, Map<UUID, AttributeModifier>> byOperation =
            new EnumMap<>(AttributeModifier.Operation.class);
    private final Map<UUID, AttributeModifier> byId = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.m_22082_();
        for (AttributeModifier.Operation op : AttributeModifier.Operation.values()) {
            byOperation.put(op, new LinkedHashMap<>());
        }
    }

    /** getAttribute. */
    public Attribute m_22099_() { return attribute; }

    /** getBaseValue. */
    public double m_22115_() { return baseValue; }

    /** setBaseValue. */
    public void m_22100_(double value) {
        if (value != baseValue) {
            this.baseValue = value;
            setDirty();
        }
    }

    /** getModifier(uuid). */
    @Nullable
    public AttributeModifier m_22111_(UUID id) { return byId.get(id); }

    private void addModifier(AttributeModifier modifier) {
        if (byId.putIfAbsent(modifier.m_22209_(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        byOperation.get(modifier.m_22217_()).put(modifier.m_22209_(), modifier);
        setDirty();
    }

    /** addTransientModifier: throws on a UUID already present. */
    public void m_22118_(AttributeModifier modifier) { addModifier(modifier); }

    /** addPermanentModifier: kept when saved. */
    public void m_22125_(AttributeModifier modifier) {
        addModifier(modifier);
        permanent.add(modifier.m_22209_());
    }

    /** removeModifier(modifier). */
    public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); }

    /** removeModifier(uuid). */
    public void m_22120_(UUID id) {
        AttributeModifier removed = byId.remove(id);
        if (removed != null) {
            byOperation.get(removed.m_22217_()).remove(id);
            permanent.remove(id);
            setDirty();
        }
    }

    /** getValue: base + additions, then each MULTIPLY_BASE adds base'·amount, each MULTIPLY_TOTAL multiplies by 1 + amount, clamped. */
    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : byOperation.get(AttributeModifier.Operation.ADDITION).values()) {
            base += m.m_22218_();
        }
        double value = base;
        for (AttributeModifier m : byOperation.get(AttributeModifier.Operation.MULTIPLY_BASE).values()) {
            value += base * m.m_22218_();
        }
        for (AttributeModifier m : byOperation.get(AttributeModifier.Operation.MULTIPLY_TOTAL).values()) {
            value *= 1.0 + m.m_22218_();
        }
        return attribute.m_6740_(value);
    }

    /** replaceFrom. */
    public void m_22102_(AttributeInstance other) {
        this.baseValue = other.baseValue;
        byId.clear();
        permanent.clear();
        for (Map<UUID, AttributeModifier> map : byOperation.values()) {
            map.clear();
        }
        for (AttributeModifier m : other.byId.values()) {
            addModifier(m);
        }
        permanent.addAll(other.permanent);
        setDirty();
    }

    protected void setDirty() {
        // A null callback is skipped here, while Minecraft calls it unchecked.
        if (onDirty != null) {
            onDirty.accept(this);
        }
    }

    /** save. */
    public CompoundTag m_22136_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("Base", baseValue);
        // Permanent modifiers go into a compound keyed 0, 1, 2 and so on, and it is written even
        // when empty; Minecraft writes a list only when there are some, and also puts the
        // attribute's id under Name in this tag.
        CompoundTag mods = new CompoundTag();
        int i = 0;
        for (UUID id : permanent) {
            AttributeModifier m = byId.get(id);
            if (m != null) {
                mods.m_128365_(Integer.toString(i++), m.m_22219_());
            }
        }
        tag.m_128365_("Modifiers", mods);
        return tag;
    }

    /** load. */
    public void m_22113_(CompoundTag tag) {
        this.baseValue = tag.m_128459_("Base");
        if (tag.m_128441_("Modifiers")) {
            CompoundTag mods = tag.m_128469_("Modifiers");
            for (String key : mods.m_128431_()) {
                AttributeModifier m = AttributeModifier.m_22212_(mods.m_128469_(key));
                m_22120_(m.m_22209_());
                m_22125_(m);
            }
        }
        setDirty();
    }

    Collection<AttributeModifier> all() { return byId.values(); }
}
