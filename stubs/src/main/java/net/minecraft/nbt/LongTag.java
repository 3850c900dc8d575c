// Stand-in for Minecraft 1.20.1: NBT long tag.
package net.minecraft.nbt;

public class LongTag extends NumericTag {
    private final long data;

    public LongTag(long data) { this.data = data; }

    @Override
    protected Number value() { return data; }

    @Override
    public byte m_7060_() { return 4; }
}
