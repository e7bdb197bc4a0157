// Stand-in for Minecraft 1.21.1: a mirror across a horizontal axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

/** Left-right swaps north and south; front-back swaps east and west. */
public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** The turn that mirroring a facing amounts to. */
    public Rotation getRotation(Direction facing) {
        Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
        return facing.getAxis() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
