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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A piece with a horizontal facing whose shape is drawn facing north and turned to its facing.
 * It faces the player who places it.
 *
 * <p>Collision is left to the default, which uses this outline unless the block was made with
 * {@code noCollission}.</p>
 */
public class ShapedBlock extends HorizontalDirectionalBlock {
    /**
     * The codec can only rebuild from properties, so a decoded block gets a full cube rather than
     * its custom shape.
     */
    private static final MapCodec<ShapedBlock> CODEC = simpleCodec(p -> new ShapedBlock(p, Shapes.block()));

    /** The north shape turned to each facing, indexed by the facing's 2D data value. */
    private final VoxelShape[] shapes;

    public ShapedBlock(BlockBehaviour.Properties properties, VoxelShape northShape) {
        super(properties);
        // All four turned shapes are built once here, so a change to the north shape after
        // construction has no effect.
        this.shapes = byFacing(northShape);
        // FACING is already in the state definition here, since createBlockStateDefinition runs in
        // the parent constructor.
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    /**
     * Turns {@code shape} clockwise, seen from above, by {@code quarterTurns} quarter turns about
     * the block's centre: one turn takes a panel on the north side to the east side.
     */
    public static VoxelShape rotate(VoxelShape shape, int quarterTurns) {
        VoxelShape turned = shape;
        // floorMod keeps the count in 0 to 3 for any input, so -1 gives three turns and 5 gives
        // one.
        for (int turn = 0; turn < Math.floorMod(quarterTurns, 4); turn++) {
            List<VoxelShape> boxes = new ArrayList<>();
            // A clockwise quarter turn sends (x, z) to (1 - z, x), so small z (north) becomes
            // large x (east).
            turned.forAllBoxes((x1, y1, z1, x2, y2, z2) -> boxes.add(Shapes.box(1 - z2, y1, x1, 1 - z1, y2, x2)));
            // Uniting the boxes into one shape keeps a turned shape as a single VoxelShape; an
            // empty input stays empty.
            turned = Shapes.or(Shapes.empty(), boxes.toArray(new VoxelShape[0]));
        }
        return turned;
    }

    /** The north shape turned once for each facing, so a shape look-up never turns anything. */
    static VoxelShape[] byFacing(VoxelShape north) {
        VoxelShape[] byData = new VoxelShape[4];
        for (int data = 0; data < 4; data++) {
            // NORTH's 2D data value is 2, which must give 0 turns; EAST (3) gives 1, SOUTH (0) 2.
            byData[data] = rotate(north, (data + 2) % 4);
        }
        return byData;
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The facing is opposite the player's look, so the piece's front faces the one placing it.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // A horizontal facing's 2D data value is always 0 to 3, so it indexes the array directly.
        return shapes[state.getValue(FACING).get2DDataValue()];
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected BlockState rotate(BlockState state, Rotation rotation) {
        // Only the facing changes; the shape follows through the per-facing look-up.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected BlockState mirror(BlockState state, Mirror mirror) {
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }
}
