// Stand-in for Minecraft 1.20.1: packet buffer over a plain growable byte array (no Netty), with the typed readers/writers used.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Typed reads and writes over a growable byte array instead of a Netty buffer. Numbers are
 * big-endian, as in Netty. Block positions, NBT and item stacks are laid out in this class's own
 * way, so its bytes are not Minecraft's wire format.
 */
public class FriendlyByteBuf {
    private byte[] data;
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf() {
        this.data = new byte[64];
    }

    /** A buffer to read the given bytes. */
    public FriendlyByteBuf(byte[] bytes) {
        this.data = bytes.clone();
        this.writerIndex = bytes.length;
    }

    /** A copy of another buffer's unread bytes. */
    public FriendlyByteBuf(FriendlyByteBuf other) {
        this(other.toByteArray());
    }

    // ---- raw ----
    private void ensure(int extra) {
        if (writerIndex + extra > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + extra));
    }

    private byte next() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") >= writerIndex(" + writerIndex + ")");
        return data[readerIndex++];
    }

    public int readableBytes() { return writerIndex - readerIndex; }
    public int readerIndex() { return readerIndex; }
    public int writerIndex() { return writerIndex; }

    public byte[] toByteArray() { return Arrays.copyOfRange(data, readerIndex, writerIndex); } // The unread bytes

    public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
    public byte readByte() { return next(); }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return next() != 0; }
    public FriendlyByteBuf writeShort(int v) { writeByte(v >> 8); return writeByte(v); }
    public short readShort() { return (short) (((next() & 0xFF) << 8) | (next() & 0xFF)); }
    public FriendlyByteBuf writeInt(int v) { writeShort(v >> 16); return writeShort(v); }
    public int readInt() { return ((readShort() & 0xFFFF) << 16) | (readShort() & 0xFFFF); }
    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >> 32)); return writeInt((int) v); }
    public long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf writeBytes(byte[] bytes) {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
        return this;
    }

    public byte[] readBytes(int length) {
        if (length > readableBytes()) throw new IndexOutOfBoundsException("not enough bytes: " + length);
        byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + length);
        readerIndex += length;
        return out;
    }

    // ---- var ints ----
    /** writeVarInt. */
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & ~0x7F) != 0) {
            writeByte((v & 0x7F) | 0x80);
            v >>>= 7;
        }
        return writeByte(v);
    }

    /** readVarInt. */
    public int m_130242_() {
        int result = 0;
        int shift = 0;
        byte b;
        do {
            b = next();
            result |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return result;
    }

    // ---- strings ----
    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); } // writeUtf

    /** writeUtf(max). */
    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        return writeBytes(bytes);
    }

    public String m_130277_() { return m_130136_(32767); } // readUtf

    /** readUtf(max). */
    public String m_130136_(int maxLength) {
        int len = m_130242_();
        String s = new String(readBytes(len), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    // ---- enums, ids, positions ----
    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); } // writeEnum
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; } // readEnum
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); } // writeResourceLocation
    public ResourceLocation m_130281_() { return new ResourceLocation(m_130136_(32767)); } // readResourceLocation

    /** writeBlockPos. */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Minecraft packs a block position into one long written with writeLong, 8 bytes. This
        // stub writes three ints, 12 bytes.
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        return writeInt(pos.m_123343_());
    }

    /** readBlockPos. */
    public BlockPos m_130135_() {
        int x = readInt(), y = readInt(), z = readInt();
        return new BlockPos(x, y, z);
    }

    /** writeUUID. */
    public FriendlyByteBuf m_130077_(UUID id) {
        writeLong(id.getMostSignificantBits());
        return writeLong(id.getLeastSignificantBits());
    }

    // ---- NBT ----
    /** writeNbt (null allowed). */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) return writeByte(0);
        writeTag(tag);
        return this;
    }

    /** readNbt. */
    public CompoundTag m_130260_() {
        int type = data[readerIndex];
        if (type == 0) {
            readerIndex++;
            return null;
        }
        // A root tag that is not a compound gives null here, where Minecraft throws. No read size
        // quota is applied.
        Tag t = readTag();
        return t instanceof CompoundTag c ? c : null;
    }

    /**
     * Minecraft writes NBT in its DataOutput format and closes each compound with an END byte.
     * Here a compound or list is preceded by a VarInt count, and keys use VarInt-length UTF. Byte,
     * short and int tags all take four bytes, so only readTag in this class reads this output
     * back.
     */
    private void writeTag(Tag tag) {
        writeByte(tag.m_7060_());
        if (tag instanceof CompoundTag c) {
            m_130130_(c.m_128440_());
            for (String key : c.m_128431_()) {
                m_130070_(key);
                writeTag(c.m_128423_(key));
            }
        } else if (tag instanceof ListTag l) {
            m_130130_(l.size());
            for (Tag t : l) writeTag(t);
        } else if (tag instanceof StringTag) {
            m_130070_(tag.m_7916_());
        } else if (tag instanceof IntArrayTag a) {
            m_130130_(a.m_128648_().length);
            for (int i : a.m_128648_()) writeInt(i);
        } else if (tag instanceof NumericTag n) {
            if (tag.m_7060_() == Tag.TAG_DOUBLE) writeDouble(n.m_7061_()); else writeInt(n.m_7047_());
        } else {
            throw new IllegalArgumentException("Unsupported tag " + tag);
        }
    }

    private Tag readTag() {
        byte type = readByte();
        switch (type) {
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                for (int i = m_130242_(); i > 0; i--) {
                    String key = m_130277_();
                    c.m_128365_(key, readTag());
                }
                return c;
            }
            case Tag.TAG_LIST: {
                ListTag l = new ListTag();
                for (int i = m_130242_(); i > 0; i--) l.add(readTag());
                return l;
            }
            case Tag.TAG_STRING: return new StringTag(m_130277_());
            case Tag.TAG_INT_ARRAY: {
                int[] v = new int[m_130242_()];
                for (int i = 0; i < v.length; i++) v[i] = readInt();
                return new IntArrayTag(v);
            }
            case Tag.TAG_BYTE: return new ByteTag((byte) readInt());
            case Tag.TAG_SHORT: return new ShortTag((short) readInt());
            case Tag.TAG_INT: return new IntTag(readInt());
            case Tag.TAG_DOUBLE: return new DoubleTag(readDouble());
            default: throw new IllegalArgumentException("Unknown tag type " + type);
        }
    }

    // ---- item stacks ----
    public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItemStack(stack, true); } // writeItem

    /** Forge: writeItemStack(stack, limitedTag). */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        // Unlike Minecraft, the item is sent as its id text rather than a numeric registry id. The
        // limitedTag flag is ignored, so the stack's full tag is always written where Minecraft
        // would choose the share tag.
        if (stack == null || stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        m_130085_(id == null ? new ResourceLocation("minecraft", "air") : id);
        writeByte(stack.m_41613_());
        return m_130079_(stack.m_41783_());
    }

    /** readItem. */
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        Item item = ForgeRegistries.ITEMS.getValue(m_130281_());
        int count = readByte();
        ItemStack stack = new ItemStack(item == null ? net.minecraft.world.item.Items.f_41852_ : item, count);
        stack.m_41751_(m_130260_());
        return stack;
    }
}
