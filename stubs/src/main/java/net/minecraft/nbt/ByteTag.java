// Stand-in for Minecraft 1.20.1: NBT byte tag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    public ByteTag(byte data) { this.data = data; }

    @Override
    protected Number value() { return data; }

    @Override
    public byte m_7060_() { return 1; }
}
