/*
 * Places the arch and the door frame in a test world and scans which cells each fills. The arch is
 * placed and then broken from one cell. The frame is refused whenever any one of its 16 footprint
 * cells is taken. Once placed, a second frame turned 90 degrees is set beside it, so breaking the
 * first must leave the second whole.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mivolia.majesticcore.TestWorld;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Job 7: the gate frame and arch need a free 4x4, fill their cells and break as one. */
class GateFrameTest {

    private final TestWorld w = new TestWorld();
    private final BlockPos o = new BlockPos(0, 64, 0);

    /**
     * This is the 4x4 wall x -3..0, y 64..67 at z 0, minus the opening x -2..-1 from y 64 up to
     * braceFrom - 1. So cells(66) leaves 12 cells and cells(67) leaves 10.
     */
    private static Set<BlockPos> cells(int braceFrom) {
        Set<BlockPos> cells = MultiblockFurnitureTest.box(-3, 0, 64, 67, 0, 0);
        cells.removeAll(MultiblockFurnitureTest.box(-2, -1, 64, braceFrom - 1, 0, 0));
        return cells;
    }

    private void breakAt(BlockPos pos) {
        w.level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    @Test
    void framesFillTheirCellsOnAFree4x4AndBreakAsOne() {
        Block arch = OrderShapes.ARCANE_ARCH.get();
        Block frame = OrderShapes.RUNIC_DOOR_FRAME.get();
        BlockState brick = MajesticCoreBlocks.ARCANE_BRICK.get().defaultBlockState();
        w.level.setBlock(o.below(), brick, Block.UPDATE_ALL);
        w.place(arch, o, 0);
        assertEquals(cells(66), MultiblockFurnitureTest.found(w, arch));
        breakAt(new BlockPos(-2, 66, 0));
        assertEquals(Set.of(), MultiblockFurnitureTest.found(w, arch));

        // Each cell is blocked in turn and cleared before the next, so each refusal comes from
        // that one cell alone.
        for (BlockPos taken : MultiblockFurnitureTest.box(-3, 0, 64, 67, 0, 0)) {
            w.level.setBlock(taken, brick, Block.UPDATE_ALL);
            w.place(frame, o, 0);
            assertEquals(Set.of(), MultiblockFurnitureTest.found(w, frame), "with " + taken + " taken");
            breakAt(taken);
        }
        w.place(frame, o, 0);
        assertEquals(cells(67), MultiblockFurnitureTest.found(w, frame));

        // Turned 90 degrees at x = 1, the frame runs along z -3..0, clear of the first frame at x
        // -3..0.
        w.place(frame, new BlockPos(1, 64, 0), 90);
        Set<BlockPos> east = MultiblockFurnitureTest.box(1, 1, 64, 67, -3, 0);
        east.removeAll(MultiblockFurnitureTest.box(1, 1, 64, 66, -2, -1));
        breakAt(o);
        assertEquals(east, MultiblockFurnitureTest.found(w, frame));
    }
}
