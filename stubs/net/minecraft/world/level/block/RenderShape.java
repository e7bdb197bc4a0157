// Stand-in for Minecraft 1.21.1: how a block is drawn.
package net.minecraft.world.level.block;

/** Drawn from its model, by its renderer only, or not at all. */
public enum RenderShape {
    INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL
}
