// Stand-in for Minecraft 1.20.1: NBT short tag.
package net.minecraft.nbt;

public class ShortTag extends NumericTag {
    private final short data;

    public ShortTag(short data) { this.data = data; }

    @Override
    protected Number value() { return data; }

    @Override
    public byte m_7060_() { return 2; }
}
