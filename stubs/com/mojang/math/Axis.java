// Stand-in for Minecraft 1.21.1: rotations about the unit axes (what Majestic Core calls).
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis; builds JOML quaternions for the pose stack. */
@FunctionalInterface
public interface Axis {

    Axis YP = angle -> new Quaternionf().rotationY(angle);
    Axis ZP = angle -> new Quaternionf().rotationZ(angle);

    /** The rotation by {@code radians} about this axis. */
    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
