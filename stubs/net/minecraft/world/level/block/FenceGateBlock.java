// Stand-in for Minecraft 1.21.1: a fence gate, bare.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/** A fence gate, bare. */
public class FenceGateBlock extends Block {

    public FenceGateBlock(WoodType type, Properties properties) {
        // The wood type is ignored, unlike in Minecraft.
        super(properties);
    }
}
