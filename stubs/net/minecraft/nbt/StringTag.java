// Stand-in for Minecraft 1.21.1: the string NBT tag (what Majestic Core calls).
package net.minecraft.nbt;

import java.util.Objects;

/** An immutable string. */
public final class StringTag implements Tag {
    private final String data;

    private StringTag(String data) {
        this.data = Objects.requireNonNull(data, "Null string not allowed");
    }

    public static StringTag valueOf(String data) {
        return new StringTag(data);
    }

    public String getAsString() {
        return data;
    }

    @Override
    public byte getId() {
        return TAG_STRING;
    }

    @Override
    public StringTag copy() {
        // Immutable, so the tag itself is its own copy.
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringTag tag && tag.data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public String toString() {
        // Unlike the game, no escaping, and always double quotes.
        return '"' + data + '"';
    }
}
