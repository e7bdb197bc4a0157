package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A chandelier hanging from the block above. It faces the way it is placed, so its model turns
 * with it.
 */
public class ChandelierBlock extends ShapedBlock {
    private static final MapCodec<ChandelierBlock> CODEC = simpleCodec(ChandelierBlock::new);

    /** A chain up to the ceiling over the ring of candles. */
    private static final VoxelShape SHAPE = Shapes.or(
            Block.box(7, 12, 7, 9, 16, 9),
            Block.box(2, 4, 2, 14, 12, 14));

    public ChandelierBlock(BlockBehaviour.Properties properties) {
        // The shape is given facing north; the parent turns it to each facing, like the bottom
        // shapes in HalfShapedBlock. The chain is 2 pixels square, from y 12 to the ceiling.
        super(properties, SHAPE);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        // The codec type is HorizontalDirectionalBlock because the parent's codec method is
        // declared with that type.
        return CODEC;
    }
}
