/*
 * Checks that the bookshelves place all their cells or none and vanish together when one cell is
 * cleared. It also checks that a shift-use turns them a quarter only when the cells they would
 * move into are free. The box and found helpers are shared with GateFrameTest: box builds a block
 * of positions, and found reads back which of them hold a given block.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.content.block.MultiblockFurnitureBlock;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Job 6: the bookshelves place whole or not at all, break as one and turn on a shift-use. */
class MultiblockFurnitureTest {

    private final TestWorld w = new TestWorld();
    private final Block tall = OrderFurniture.ARCANE_BOOKSHELF_TALL.get();
    private final BlockState brick = MajesticCoreBlocks.ARCANE_BRICK.get().defaultBlockState();
    private final BlockPos o = new BlockPos(0, 64, 0);

    /**
     * Bounds are inclusive, so box(-1, 0, 64, 66, 0, 1) holds 2 * 3 * 2 = 12 cells, and an upper
     * bound below its lower gives an empty set. The set is mutable so callers can removeAll from
     * it.
     */
    static Set<BlockPos> box(int x0, int x1, int y0, int y1, int z0, int z1) {
        Set<BlockPos> cells = new HashSet<>();
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) cells.add(new BlockPos(x, y, z));
        return cells;
    }

    static Set<BlockPos> found(TestWorld w, Block block) {
        // Scans the fixed 9 x 6 x 9 region x and z -4..4, y 63..68, so any cell of a piece outside
        // it is not seen.
        Set<BlockPos> cells = box(-4, 4, 63, 68, -4, 4);
        cells.removeIf(pos -> !w.level.getBlockState(pos).is(block));
        return cells;
    }

    private void turn(BlockPos pos) {
        // Uses an empty hand on the top face while sneaking; the shift flag stays set after the
        // call.
        w.player.setShiftKeyDown(true);
        w.use(ItemStack.EMPTY, pos, Direction.UP);
    }

    @Test
    void piecesPlaceWholeOrNotAtAllAndBreakAsOne() {
        // With one of the tall shelf's 12 cells taken by brick, no part of it is placed.
        w.level.setBlock(new BlockPos(-1, 66, 1), brick, Block.UPDATE_ALL);
        w.place(tall, o, 0);
        assertEquals(Set.of(), found(w, tall));
        w.level.setBlock(new BlockPos(-1, 66, 1), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        w.place(tall, o, 0);
        assertEquals(box(-1, 0, 64, 66, 0, 1), found(w, tall));
        w.level.setBlock(new BlockPos(-1, 65, 1), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(Set.of(), found(w, tall));

        Block wide = OrderFurniture.ARCANE_BOOKSHELF_WIDE.get();
        w.place(wide, o, 0);
        assertEquals(box(-1, 0, 64, 65, 0, 0), found(w, wide));
        w.level.setBlock(new BlockPos(-1, 65, 0), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(Set.of(), found(w, wide));
    }

    @Test
    void shiftUseTurnsAQuarterClockwiseUnlessANewCellIsTaken() {
        w.place(tall, o, 0);
        turn(new BlockPos(-1, 66, 1));
        assertEquals(box(-1, 0, 64, 66, -1, 0), found(w, tall));
        assertEquals(Direction.EAST, w.level.getBlockState(o).getValue(MultiblockFurnitureBlock.FACING));
        // Brick at (1, 66, -1) lies outside the turned footprint but in the cells the next quarter
        // turn needs, so that turn is refused and both cells and facing stay.
        w.level.setBlock(new BlockPos(1, 66, -1), brick, Block.UPDATE_ALL);
        turn(o);
        assertEquals(box(-1, 0, 64, 66, -1, 0), found(w, tall));
        assertEquals(Direction.EAST, w.level.getBlockState(o).getValue(MultiblockFurnitureBlock.FACING));

        Block single = OrderFurniture.ARCANE_BOOKSHELF.get();
        BlockPos alone = new BlockPos(3, 64, 3);
        w.place(single, alone, 0);
        turn(alone);
        assertEquals(Set.of(alone), found(w, single));
        assertEquals(Direction.EAST, w.level.getBlockState(alone).getValue(MultiblockFurnitureBlock.FACING));
    }
}
