// Stand-in for Minecraft 1.21.1: how a block reacts to a piston.
package net.minecraft.world.level.material;

/** Moved, destroyed or blocking. */
public enum PushReaction {
    /**
     * Minecraft also has IGNORE and PUSH_ONLY.
     */
    NORMAL, DESTROY, BLOCK
}
