// Stand-in for Minecraft 1.21.1: a named wood type over a block set.
package net.minecraft.world.level.block.state.properties;

/** A wood type, by name. */
public record WoodType(String name, BlockSetType setType) {

    /**
     * Nothing is recorded; Minecraft adds the type to its known set.
     */
    public static WoodType register(WoodType type) {
        return type;
    }
}
