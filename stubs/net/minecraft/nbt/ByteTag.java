// Stand-in for Minecraft 1.21.1: the byte NBT tag, also used for booleans (what Majestic Core calls).
package net.minecraft.nbt;

/** An immutable byte; booleans are stored as 1 or 0. */
public final class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) {
        this.data = data;
    }

    public static ByteTag valueOf(byte data) {
        // The game hands out cached instances; this stub always allocates.
        return new ByteTag(data);
    }

    public static ByteTag valueOf(boolean data) {
        return new ByteTag(data ? (byte) 1 : (byte) 0);
    }

    @Override
    public byte getId() {
        return TAG_BYTE;
    }

    @Override
    public ByteTag copy() {
        // Immutable, so the tag itself is its own copy.
        return this;
    }

    @Override
    public int getAsInt() {
        return data;
    }

    @Override
    public byte getAsByte() {
        return data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteTag tag && tag.data == data;
    }

    @Override
    public int hashCode() {
        return data;
    }

    @Override
    public String toString() {
        return data + "b";
    }
}
