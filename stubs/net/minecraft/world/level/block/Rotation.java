// Stand-in for Minecraft 1.21.1: a turn about the vertical axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Quarter turns, clockwise seen from above. */
public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction rotate(Direction direction) {
        if (direction.getAxis() == Direction.Axis.Y) return direction;
        return Direction.from2DDataValue(direction.get2DDataValue() + ordinal());
    }
}
