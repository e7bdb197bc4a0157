/*
 * Drives the construction altar through TestWorld with a hook installed before each test. The hook
 * treats arcane brick as the book and rune block as the second book, and logs every callback into
 * calls. The tests cover how placement picks the second half's side, how books go in once and are
 * read on later uses, how the menu and hopper decide which slot takes which book, and how breaking
 * either half removes both and drops the books. The hook is reset to a default after each test so
 * it cannot leak.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlockEntity;
import com.mivolia.majesticcore.content.block.ConstructionAltarMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 9: the construction altar's halves, books, reading, menu and breaking. */
class ConstructionAltarTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private final TestWorld w = new TestWorld();
    private final Item book = MajesticCoreItems.ARCANE_BRICK.get();
    private final Item second = MajesticCoreItems.RUNE_BLOCK.get();
    /**
     * Records hook calls in order: strings for the two placement callbacks, and the item itself
     * for each readBook.
     */
    private final List<Object> calls = new ArrayList<>();

    @BeforeEach
    void hook() {
        // Before each test, arcane brick counts as the book and rune block as the second book.
        // Every callback is appended to calls.
        OrderHooks.setConstructionAltar(new OrderHooks.ConstructionAltar() {
            @Override public boolean isBook(ItemStack stack) { return stack.is(book); }
            @Override public boolean isSecondBook(ItemStack stack) { return stack.is(second); }
            @Override public void onBookPlaced(Level level, BlockPos leftPos, Player player) { calls.add("book"); }
            @Override public void onSecondBookPlaced(Level level, BlockPos leftPos, Player player) { calls.add("second"); }
            @Override public void readBook(Player player, ItemStack stack) { calls.add(stack.getItem()); }
        });
    }

    @AfterEach
    void restore() {
        // Restores a default hook so the logging one does not reach other tests.
        OrderHooks.setConstructionAltar(new OrderHooks.ConstructionAltar() {});
    }

    /**
     * Returns the states at two positions, so both halves can be compared in one assert.
     */
    private List<BlockState> at(BlockPos a, BlockPos b) {
        return List.of(w.level.getBlockState(a), w.level.getBlockState(b));
    }

    @Test
    void placesTheFreeWayOrNotAtAll() {
        BlockState left = OrderFurniture.CONSTRUCTION_ALTAR.get().defaultBlockState()
                .setValue(ConstructionAltarBlock.FACING, Direction.SOUTH);
        // A player at yaw 180 looks north, so the left half faces south. The right half is the
        // same state with PART RIGHT.
        BlockState right = left.setValue(ConstructionAltarBlock.PART, ConstructionAltarBlock.Part.RIGHT);
        BlockState wall = Blocks.BIRCH_PLANKS.defaultBlockState();
        w.place(OrderFurniture.CONSTRUCTION_ALTAR_ITEM, POS, 180);
        // In free space, the right half goes west of the clicked spot.
        assertEquals(List.of(left, right), at(POS, POS.relative(Direction.WEST)));
        BlockPos blocked = POS.relative(Direction.SOUTH, 3);
        w.level.setBlock(blocked.relative(Direction.WEST), wall, Block.UPDATE_ALL);
        w.place(OrderFurniture.CONSTRUCTION_ALTAR_ITEM, blocked, 180);
        // With the west side blocked by planks, the altar shifts: the clicked spot becomes the
        // right half and the left half goes east.
        assertEquals(List.of(right, left), at(blocked, blocked.relative(Direction.EAST)));
        BlockPos boxed = POS.relative(Direction.SOUTH, 6);
        w.level.setBlock(boxed.relative(Direction.EAST), wall, Block.UPDATE_ALL);
        w.level.setBlock(boxed.relative(Direction.WEST), wall, Block.UPDATE_ALL);
        w.place(OrderFurniture.CONSTRUCTION_ALTAR_ITEM, boxed, 180);
        // Walls on both sides leave no room, so nothing is placed at all.
        assertTrue(w.level.getBlockState(boxed).isAir());
    }

    @Test
    void booksGoInOnceAndAreReadWhereTheyLie() {
        w.place(OrderFurniture.CONSTRUCTION_ALTAR_ITEM, POS, 0);
        BlockPos right = POS.relative(Direction.EAST);
        ItemStack books = new ItemStack(book, 2);
        ItemStack seconds = new ItemStack(second, 2);
        w.use(books, right, Direction.UP);
        w.use(seconds, POS, Direction.UP);
        ConstructionAltarBlockEntity altar = (ConstructionAltarBlockEntity) w.level.getBlockEntity(POS);
        // Using two books on the right half and two second books on the left inserts exactly one
        // of each. That leaves 1 in hand and 1 in the altar, and each placed callback fires once.
        assertEquals(List.of(1, 1, 1, 1), List.of(books.getCount(), seconds.getCount(),
                altar.getBook().getCount(), altar.getSecondBook().getCount()));
        assertEquals(List.of("book", "second"), calls);
        w.use(books, right, Direction.UP);
        w.use(ItemStack.EMPTY, POS, Direction.UP);
        // Top-face uses on the filled altar now read instead of inserting. Together they log the
        // book item and then the second book item.
        assertEquals(List.of("book", "second", book, second), calls);
        w.use(ItemStack.EMPTY, POS, Direction.NORTH);
        // A use on the north side face opens the altar's menu instead.
        assertTrue(w.player.containerMenu instanceof ConstructionAltarMenu);
        w.player.closeContainer();
        w.player.setShiftKeyDown(true);
        // Sneaking with an empty hand on the right half's top also opens the menu. Its slot 0 is
        // the altar itself, and each slot accepts only its own kind of book.
        w.use(ItemStack.EMPTY, right, Direction.UP);
        AbstractContainerMenu menu = w.player.containerMenu;
        assertSame(altar, menu.getSlot(0).container);
        assertTrue(menu.getSlot(0).mayPlace(books) && !menu.getSlot(0).mayPlace(seconds));
        assertTrue(menu.getSlot(1).mayPlace(seconds) && !menu.getSlot(1).mayPlace(books));
        // A hopper asks the container itself.
        assertTrue(altar.canPlaceItem(1, seconds) && !altar.canPlaceItem(1, books) && !altar.canPlaceItem(0, seconds));
        menu.getSlot(0).set(ItemStack.EMPTY);
        w.tick(1);
        // Taking the book out and putting one back, a tick apart, fires onBookPlaced again while
        // the menu stays open.
        menu.getSlot(0).set(new ItemStack(book));
        w.tick(1);
        assertSame(menu, w.player.containerMenu);
        assertEquals(List.of("book", "second", book, second, "book"), calls);
        // Moving the player 20 blocks away closes the menu on the next tick, back to the inventory
        // menu, with no new callbacks.
        w.player.setPos(0, 1, 20);
        w.tick(1);
        assertSame(w.player.inventoryMenu, w.player.containerMenu);
        assertEquals(List.of("book", "second", book, second, "book"), calls);
    }

    @Test
    void breakingEitherHalfDropsTheBooksAndTakesBoth() {
        // Builds one altar per pass, the second 3 blocks further south. Pass 0 removes the left
        // half and pass 1 the right half, one block east; in both cases both halves must vanish.
        for (int half = 0; half < 2; half++) {
            BlockPos left = POS.relative(Direction.SOUTH, 3 * half);
            w.place(OrderFurniture.CONSTRUCTION_ALTAR_ITEM, left, 0);
            w.use(new ItemStack(book), left, Direction.UP);
            w.use(new ItemStack(second), left, Direction.UP);
            w.level.setBlock(left.relative(Direction.EAST, half), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            assertTrue(at(left, left.relative(Direction.EAST)).stream().allMatch(BlockState::isAir));
        }
        // Each break drops the book and then the second book, so the two altars give four drops in
        // that order.
        assertEquals(List.of(book, second, book, second), w.level.getEntitiesOfClass(ItemEntity.class, null).stream()
                .map(item -> item.getItem().getItem()).toList());
    }
}
