// Stand-in for Minecraft 1.21.1: a named set of door, trapdoor, button and plate behaviour.
package net.minecraft.world.level.block.state.properties;

/** A block set, by name. */
public record BlockSetType(String name) {

    public static BlockSetType register(BlockSetType type) {
        // Nothing is recorded; Minecraft adds the type to its known set.
        return type;
    }
}
