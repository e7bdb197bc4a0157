// Stand-in for Minecraft 1.21.1: the NBT tag interface (what Majestic Core calls).
package net.minecraft.nbt;

/**
 * A named-binary-tag value. The type ids are the game's, so a caller's
 * {@code contains(key, Tag.TAG_LIST)} or {@code getList(key, Tag.TAG_COMPOUND)} checks the same type.
 */
public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_INT_ARRAY = 11;

    /** This tag's type id, one of the {@code TAG_*} constants. */
    byte getId();

    /** A deep copy: changing the copy never changes this tag. */
    Tag copy();
}
