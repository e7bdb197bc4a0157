// Stand-in for Minecraft 1.21.1: the int-array NBT tag, also the UUID form (what Majestic Core calls).
package net.minecraft.nbt;

import java.util.Arrays;

/** An int array; {@link CompoundTag#putUUID} stores a UUID as four of these ints. */
public final class IntArrayTag implements Tag {
    /**
     * Unlike the game's, not a collection of IntTag elements.
     */
    private final int[] data;

    public IntArrayTag(int[] data) {
        this.data = data;
    }

    /** The live array, as in the game: writing to it changes the tag. */
    public int[] getAsIntArray() {
        return data;
    }

    @Override
    public byte getId() {
        return TAG_INT_ARRAY;
    }

    @Override
    public IntArrayTag copy() {
        return new IntArrayTag(data.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntArrayTag tag && Arrays.equals(tag.data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder("[I;");
        for (int i = 0; i < data.length; i++) {
            out.append(i == 0 ? "" : ",").append(data[i]);
        }
        return out.append(']').toString();
    }
}
