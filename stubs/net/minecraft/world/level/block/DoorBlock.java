// Stand-in for Minecraft 1.21.1: a door, bare.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/** A door, bare. */
public class DoorBlock extends Block {

    public DoorBlock(BlockSetType type, Properties properties) {
        // The set type is ignored, unlike in Minecraft.
        super(properties);
    }
}
