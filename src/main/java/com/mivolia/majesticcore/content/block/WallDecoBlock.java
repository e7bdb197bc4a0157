package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A piece hung on the side of a block, facing away from it. Its shape is drawn for the east-facing
 * state, with its back against the block to the west.
 */
public class WallDecoBlock extends ShapedBlock {
    /**
     * The codec can only rebuild from properties, so a decoded block gets a full cube rather than
     * its custom shape.
     */
    private static final MapCodec<WallDecoBlock> CODEC = simpleCodec(p -> new WallDecoBlock(p, Shapes.block()));

    /**
     * The codec rebuilds from properties alone, so a decoded wall piece gets a full cube shape.
     */
    public WallDecoBlock(BlockBehaviour.Properties properties, VoxelShape eastShape) {
        // Three clockwise quarter turns take east round to north, which ShapedBlock expects.
        super(properties, rotate(eastShape, 3));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A click on a block's east face hangs the piece on that face, facing east. A top or
        // bottom face gives no wall to hang on, so it faces the player instead.
        Direction face = context.getClickedFace();
        // FACING holds only horizontal directions, so an up or down face must never reach
        // setValue.
        return face.getAxis() == Direction.Axis.Y
                ? super.getStateForPlacement(context)
                : defaultBlockState().setValue(FACING, face);
    }
}
