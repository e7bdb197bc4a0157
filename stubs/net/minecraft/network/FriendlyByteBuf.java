// Stand-in for Minecraft 1.21.1: the packet buffer (what Majestic Core calls).
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

/**
 * A packet buffer. The stand-in keeps no bytes: it is an in-memory first-in first-out queue of the
 * values written, and each read takes the oldest one, so reads must follow the order of writes as
 * they must in the game.
 */
public class FriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    /** Stand-in constructor: an empty buffer. */
    public FriendlyByteBuf() {}

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        // Kept as its coordinates, so a later change to a mutable position can't reach the reader.
        values.add(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
        return this;
    }

    public BlockPos readBlockPos() {
        return read(BlockPos.class);
    }

    /** Takes the oldest value, failing when none is left or it is not of the expected kind. */
    private <T> T read(Class<T> kind) {
        Object value = values.poll();
        if (value == null) {
            throw new IndexOutOfBoundsException("Nothing left to read: expected a " + kind.getSimpleName());
        }
        if (!kind.isInstance(value)) {
            throw new IllegalStateException("Expected a " + kind.getSimpleName() + " but the next value is " + value);
        }
        return kind.cast(value);
    }
}
