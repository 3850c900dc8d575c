// Stand-in for Minecraft 1.20.1: numeric NBT tag (byte/short/int/double) holding one Number.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    protected abstract Number value();

    public int m_7047_() { return value().intValue(); }
    public byte m_7063_() { return value().byteValue(); }
    public double m_7061_() { return value().doubleValue(); }

    @Override
    public Tag m_6426_() { return this; }

    /**
     * Prints the bare number, without the game's b, s or d suffix.
     */
    @Override
    public String toString() { return String.valueOf(value()); }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && value().equals(((NumericTag) o).value());
    }

    @Override
    public int hashCode() { return value().hashCode(); }
}
