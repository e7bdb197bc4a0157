// Stand-in for Minecraft 1.21.1: the numeric NBT tags' common base (what Majestic Core calls).
package net.minecraft.nbt;

/**
 * A number tag. As in the game, a compound's {@code getInt}/{@code getByte}/{@code getBoolean}
 * read any numeric tag under the key, whichever width it was written with.
 */
public abstract class NumericTag implements Tag {
    protected NumericTag() {}

    public abstract int getAsInt();

    public abstract byte getAsByte();
}
