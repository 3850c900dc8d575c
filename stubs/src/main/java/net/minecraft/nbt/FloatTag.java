// Stand-in for Minecraft 1.20.1: NBT float tag.
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private final float data;

    public FloatTag(float data) { this.data = data; }

    @Override
    protected Number value() { return data; }

    @Override
    public byte m_7060_() { return 5; }
}
