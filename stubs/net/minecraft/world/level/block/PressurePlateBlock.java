// Stand-in for Minecraft 1.21.1: a pressure plate, bare.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/** A pressure plate, bare. */
public class PressurePlateBlock extends Block {

    public PressurePlateBlock(BlockSetType type, Properties properties) {
        // The set type is ignored, unlike in Minecraft.
        super(properties);
    }
}
