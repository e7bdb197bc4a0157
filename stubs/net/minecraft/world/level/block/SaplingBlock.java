// Stand-in for Minecraft 1.21.1: a sapling, bare.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.grower.TreeGrower;

/** A sapling, bare. */
public class SaplingBlock extends Block {

    public SaplingBlock(TreeGrower treeGrower, Properties properties) {
        // The tree grower is ignored, so nothing grows, unlike Minecraft.
        super(properties);
    }
}
