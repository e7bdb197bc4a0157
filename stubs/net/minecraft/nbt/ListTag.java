// Stand-in for Minecraft 1.21.1: the list NBT tag (what Majestic Core calls).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of tags that all share one type, as in the game: the first tag added fixes the
 * element type, and adding a tag of another type is refused.
 */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    /** The element type id; 0 while the list is empty. */
    private byte type;

    public ListTag() {}

    /** The shared type id of the elements, or 0 for an empty list. */
    public byte getElementType() {
        return type;
    }

    /** The element at {@code index} if it is a compound, else a new empty compound. */
    public CompoundTag getCompound(int index) {
        if (index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag compound) {
            return compound;
        }
        return new CompoundTag();
    }

    /**
     * Only get, size and add are implemented; set and remove throw, unlike the game's list.
     */
    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    /** Inserts {@code tag}; throws if its type differs from the elements already held. */
    @Override
    public void add(int index, Tag tag) {
        if (!list.isEmpty() && tag.getId() != type) {
            throw new UnsupportedOperationException(
                    "Trying to add tag of type " + tag.getId() + " to list of " + type);
        }
        type = tag.getId();
        list.add(index, tag);
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag tag : list) {
            copy.add(tag.copy());
        }
        return copy;
    }
}
