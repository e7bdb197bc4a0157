// Stand-in for Minecraft 1.21.1: one face of a baked block model.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.Direction;

/** A baked face, known in the stand-in only by the side it faces. */
public class BakedQuad {

    private final Direction direction;

    public BakedQuad(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }
}
