// Stand-in for Minecraft 1.20.1: NBT byte-array tag.
package net.minecraft.nbt;

import java.util.Arrays;

public class ByteArrayTag implements Tag {
    private final byte[] data;

    public ByteArrayTag(byte[] data) { this.data = data; }

    public byte[] m_128227_() { return data; } // getAsByteArray

    @Override
    public byte m_7060_() { return TAG_BYTE_ARRAY; }

    @Override
    public Tag m_6426_() { return new ByteArrayTag(data.clone()); }

    @Override
    public String toString() { return "[B;" + Arrays.toString(data) + "]"; }

    @Override
    public boolean equals(Object o) { return o instanceof ByteArrayTag t && Arrays.equals(t.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }
}
