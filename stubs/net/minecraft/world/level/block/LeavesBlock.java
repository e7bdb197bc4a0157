// Stand-in for Minecraft 1.21.1: leaves, with the waterlogged property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** A block that can hold water. */
public class LeavesBlock extends Block {

    public LeavesBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Only waterlogged; Minecraft's leaves also have distance and persistent.
        builder.add(BlockStateProperties.WATERLOGGED);
    }
}
