package com.mivolia.majesticcore.content.block;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A {@link ShapedBlock} that also sits in the top or bottom half as stairs do; the top half's
 * shape is the bottom one upside down.
 */
public class HalfShapedBlock extends ShapedBlock {
    /**
     * The codec can only rebuild from properties, so a decoded block gets a full cube rather than
     * its custom shape.
     */
    private static final MapCodec<HalfShapedBlock> CODEC = simpleCodec(p -> new HalfShapedBlock(p, Shapes.block()));

    /**
     * This is the stairs' own TOP/BOTTOM property.
     */
    private static final EnumProperty<Half> HALF = BlockStateProperties.HALF;

    /** The upside-down shape turned to each facing; the bottom ones are the parent's. */
    private final VoxelShape[] topShapes;

    public HalfShapedBlock(BlockBehaviour.Properties properties, VoxelShape northBottom) {
        super(properties, northBottom);
        // The flipped shapes are built once per block and then turned to each facing.
        this.topShapes = byFacing(upsideDown(northBottom));
        // The parent has already set FACING on the default state, so building from
        // defaultBlockState() keeps it and only adds HALF.
        registerDefaultState(defaultBlockState().setValue(HALF, Half.BOTTOM));
    }

    /** Mirrors a shape top to bottom within the block. */
    private static VoxelShape upsideDown(VoxelShape shape) {
        List<VoxelShape> boxes = new ArrayList<>();
        // Boxes are in block units from 0 to 1. A box from y 0 to 0.25 becomes one from 0.75 to 1.
        shape.forAllBoxes((x1, y1, z1, x2, y2, z2) -> boxes.add(Shapes.box(x1, 1 - y2, z1, x2, 1 - y1, z2)));
        // Starting from an empty shape keeps the union valid when the shape has no boxes.
        return Shapes.or(Shapes.empty(), boxes.toArray(new VoxelShape[0]));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // As stairs: the top half against a block's underside or on the upper half of a side.
        Direction face = context.getClickedFace();
        // A side hit at a height of 0.7 gives TOP; exactly 0.5 still gives BOTTOM. A click on a
        // block's top face always gives BOTTOM.
        boolean top = face == Direction.DOWN
                || (face != Direction.UP && context.getClickLocation().y - context.getClickedPos().getY() > 0.5);
        // This takes the parent's placement state, with its FACING, and adds HALF.
        return super.getStateForPlacement(context).setValue(HALF, top ? Half.TOP : Half.BOTTOM);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The index is get2DDataValue (south 0, west 1, north 2, east 3), so topShapes must be
        // laid out in that order.
        return state.getValue(HALF) == Half.TOP
                ? topShapes[state.getValue(FACING).get2DDataValue()]
                : super.getShape(state, level, pos, context);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's FACING is declared first; HALF is added after it.
        super.createBlockStateDefinition(builder);
        builder.add(HALF);
    }
}
