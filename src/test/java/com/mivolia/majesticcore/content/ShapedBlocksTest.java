/*
 * Places oriented pieces, either by yaw or by using an item against a block face, and reads back
 * their facing, half and shape. A second test checks the fire values of silverwood stairs, slabs
 * and leaves, dry and waterlogged.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.content.block.ShapedBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Job 8 (issue 3): shaped pieces face the way they are placed; silverwood fire rule (job 5). */
class ShapedBlocksTest {

    private final TestWorld w = new TestWorld();

    @Test
    void piecesFaceTheWayTheyArePlaced() {
        // One step of rotate is a quarter turn from north to east: a 2-pixel slab at z 0..2
        // becomes one at x 14..16.
        assertEquals(Block.box(14, 0, 0, 16, 16, 16), ShapedBlock.rotate(Block.box(0, 0, 0, 16, 16, 2), 1));

        BlockPos chair = new BlockPos(0, 1, 0);
        // Yaw 90 gives EAST, and the shape then holds a box at x 1..3 and z 2..14 sixteenths in
        // the top half.
        w.place(OrderManor.ARCANE_CHAIR.get(), chair, 90);
        BlockState state = w.level.getBlockState(chair);
        assertEquals(Direction.EAST, state.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertTrue(state.getShape(w.level, chair).toAabbs().contains(new AABB(1 / 16.0, 0.5, 2 / 16.0, 3 / 16.0, 1, 14 / 16.0)));

        BlockPos above = new BlockPos(4, 3, 0);
        w.level.setBlock(above, MajesticCoreBlocks.ARCANE_BRICK.get().defaultBlockState(), Block.UPDATE_ALL);
        // Using the item on the brick's bottom face puts the piece in the cell below, (4, 2, 0),
        // as the top half. Its shape still includes a full 6/16-high layer at the bottom of that
        // cell.
        w.use(new ItemStack(OrderShapes.WOVEN_AMETHYST_VOUSSOIR.get()), above, Direction.DOWN);
        state = w.level.getBlockState(above.below());
        assertEquals(Half.TOP, state.getValue(BlockStateProperties.HALF));
        assertTrue(state.getShape(w.level, above.below()).toAabbs().contains(new AABB(0, 0, 0, 1, 6 / 16.0, 1)));

        // Used on the brick's east face, the curtain goes to (5, 3, 0), faces EAST and is a
        // 2-pixel panel at x 0..2, against the brick.
        w.use(new ItemStack(OrderManor.ARCANE_CURTAIN.get()), above, Direction.EAST);
        BlockPos curtain = above.relative(Direction.EAST);
        state = w.level.getBlockState(curtain);
        assertEquals(Direction.EAST, state.getValue(BlockStateProperties.HORIZONTAL_FACING));
        assertEquals(Block.box(0, 0, 0, 2, 16, 16), state.getShape(w.level, curtain));
        // Placed at yaw 0, the curtain faces NORTH.
        w.place(OrderManor.ARCANE_CURTAIN.get(), chair.above(), 0);
        assertEquals(Direction.NORTH, w.level.getBlockState(chair.above()).getValue(BlockStateProperties.HORIZONTAL_FACING));
    }

    @Test
    void silverwoodBurnsOnlyWhenDry() {
        BlockPos pos = BlockPos.ZERO;
        // Both pieces are checked the same way, with their default state as the dry case.
        for (Block block : List.of(SilverwoodBlocks.SILVERWOOD_STAIRS.get(), SilverwoodBlocks.SILVERWOOD_SLAB.get())) {
            BlockState dry = block.defaultBlockState();
            assertTrue(block.isFlammable(dry, w.level, pos, Direction.UP));
            assertEquals(5, block.getFlammability(dry, w.level, pos, Direction.UP));
            assertEquals(20, block.getFireSpreadSpeed(dry, w.level, pos, Direction.UP));
            BlockState wet = dry.setValue(BlockStateProperties.WATERLOGGED, true);
            assertFalse(block.isFlammable(wet, w.level, pos, Direction.UP));
            assertEquals(0, block.getFlammability(wet, w.level, pos, Direction.UP));
            assertEquals(0, block.getFireSpreadSpeed(wet, w.level, pos, Direction.UP));
        }
        Block leaves = SilverwoodBlocks.SILVERWOOD_LEAVES.get();
        // Leaves are checked only in their default state.
        assertEquals(30, leaves.getFlammability(leaves.defaultBlockState(), w.level, pos, Direction.UP));
        assertEquals(60, leaves.getFireSpreadSpeed(leaves.defaultBlockState(), w.level, pos, Direction.UP));
    }
}
