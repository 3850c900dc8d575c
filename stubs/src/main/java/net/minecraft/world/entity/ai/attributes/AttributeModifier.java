// Stand-in for Minecraft 1.20.1: a modifier (UUID, name, amount, operation) on an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    /** getId. */
    public UUID m_22209_() { return id; }

    /** getOperation. */
    public Operation m_22217_() { return operation; }

    /** getAmount. */
    public double m_22218_() { return amount; }

    /** save. */
    public CompoundTag m_22219_() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Name", name);
        tag.m_128347_("Amount", amount);
        tag.m_128405_("Operation", operation.m_22235_());
        tag.m_128362_("UUID", id);
        return tag;
    }

    /** load. */
    public static AttributeModifier m_22212_(CompoundTag tag) {
        // Throws on an unknown operation value; Minecraft's load catches such errors, logs a
        // warning and returns null.
        return new AttributeModifier(tag.m_128342_("UUID"), tag.m_128461_("Name"), tag.m_128459_("Amount"),
                Operation.m_22236_(tag.m_128451_("Operation")));
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AttributeModifier other && Objects.equals(id, other.id);
    }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() {
        return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}";
    }

    public enum Operation {
        ADDITION(0),
        MULTIPLY_BASE(1),
        MULTIPLY_TOTAL(2);

        private final int value;

        Operation(int value) { this.value = value; }

        /** toValue. */
        public int m_22235_() { return value; }

        /** fromValue. */
        public static Operation m_22236_(int value) {
            for (Operation op : values()) {
                if (op.value == value) return op;
            }
            throw new IllegalArgumentException("No operation with value " + value);
        }
    }
}
