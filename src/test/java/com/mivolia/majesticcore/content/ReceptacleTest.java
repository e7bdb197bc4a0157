/*
 * Drives the receptacles through a recording Rebuild hook whose answers come from the test's
 * fields. The target field decides hasTarget, pending feeds pendingCount, each stone is aimed at
 * aim, and launch spawns an empty item entity as the carrier. Each hook call is written to log in
 * order, so a test can read back what a round did. Closing the menu is what books a bill, and
 * ticking the world runs the round.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.block.ReceptacleBlock;
import com.mivolia.majesticcore.content.block.ReceptacleBlockEntity;
import com.mivolia.majesticcore.content.block.ReceptacleMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Job 10: the receptacles book their bills, run their rounds and read old saves. */
class ReceptacleTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private final TestWorld w = new TestWorld();
    private final ReceptacleBlock plain = OrderFurniture.RECEPTACLE.get();
    /**
     * Counts per block that pendingCount reports; a block not in the map counts as 0.
     */
    private final Map<Block, Integer> pending = new HashMap<>();
    private final OrderHooks.Target aim = new OrderHooks.Target(new BlockPos(4, 1, 4), Blocks.BIRCH_PLANKS.defaultBlockState());
    /**
     * Holds launch targets, directly placed items and "finish", in call order, which is why it is
     * a list of Object.
     */
    private final List<Object> log = new ArrayList<>();
    /**
     * The carrier entities that launch spawned, in launch order, so a test can report one arrived
     * or discard it.
     */
    private final List<ItemEntity> carriers = new ArrayList<>();
    private boolean target = true;

    @BeforeEach
    void hook() {
        OrderHooks.setRebuild(new OrderHooks.Rebuild() {
            @Override public boolean hasTarget(ServerLevel level, BlockPos receptacle) { return target; }
            @Override public int pendingCount(ServerLevel level, BlockPos receptacle, Block block) {
                return pending.getOrDefault(block, 0);
            }
            @Override public Optional<OrderHooks.Target> chooseTarget(ServerLevel level, BlockPos receptacle, ItemStack stone) {
                return Optional.of(aim);
            }
            @Override public UUID launch(ServerLevel level, BlockPos receptacle, Vec3 mouth, OrderHooks.Target to) {
                ItemEntity carrier = new ItemEntity(level, mouth.x, mouth.y, mouth.z, ItemStack.EMPTY);
                level.addFreshEntity(carrier);
                carriers.add(carrier);
                log.add(to);
                return carrier.getUUID();
            }
            @Override public boolean placeDirectly(ServerLevel level, BlockPos receptacle, ItemStack stone) {
                // List.add returns true, so every direct placement reports success.
                return log.add(stone.getItem());
            }
            @Override public void finish(ServerLevel level, BlockPos receptacle) { log.add("finish"); }
        });
    }

    @AfterEach
    void restore() {
        // Puts back a hook with only default methods, so later tests don't see this test's fields.
        OrderHooks.setRebuild(new OrderHooks.Rebuild() {});
    }

    /** Puts the amounts in the receptacle's slots through its menu, then closes it. */
    private ReceptacleBlockEntity close(BlockPos pos, int first, int second) {
        w.use(ItemStack.EMPTY, pos, Direction.UP);
        ReceptacleMenu menu = (ReceptacleMenu) w.player.containerMenu;
        menu.getSlot(0).set(new ItemStack(menu.firstItem(), first));
        menu.getSlot(1).set(new ItemStack(menu.secondItem(), second));
        w.player.closeContainer();
        return (ReceptacleBlockEntity) w.level.getBlockEntity(pos);
    }

    @Test
    void closingBooksOnlyABillThatFitsWhatIsPending() {
        w.place(plain, POS, 0);
        target = false;
        pending.put(plain.firstBlock(), 3);
        pending.put(plain.secondBlock(), 1);
        // Amounts that match pending are still refused while hasTarget is false.
        assertFalse(close(POS, 3, 1).hasStarted());
        target = true;
        // The plain receptacle refuses 2 of the 3 pending first blocks, while the depths one below
        // takes 2 of 3 and refuses 4.
        assertFalse(close(POS, 2, 1).hasStarted());
        pending.clear();
        assertFalse(close(POS, 0, 0).hasStarted());
        pending.put(plain.firstBlock(), 3);
        pending.put(plain.secondBlock(), 1);
        ReceptacleBlockEntity booked = close(POS, 3, 1);
        // A booked bill empties the slots.
        assertTrue(booked.hasStarted() && booked.isEmpty());

        ReceptacleBlock depths = (ReceptacleBlock) OrderFurniture.RECEPTACLE_DEPTHS.get();
        BlockPos deep = POS.relative(Direction.EAST, 3);
        w.place(depths, deep, 0);
        pending.put(depths.firstBlock(), 3);
        pending.put(depths.secondBlock(), 2);
        assertFalse(close(deep, 4, 0).hasStarted());
        assertTrue(close(deep, 2, 0).hasStarted());
    }

    @Test
    void aRoundLaunchesStoneAfterStoneThenFinishes() {
        w.place(plain, POS, 0);
        pending.put(plain.firstBlock(), 1);
        pending.put(plain.secondBlock(), 1);
        ReceptacleBlockEntity mouth = close(POS, 1, 1);
        pending.clear();
        // No stone goes out in the first 40 ticks; the first launch comes on tick 41.
        w.tick(40);
        assertTrue(log.isEmpty());
        w.tick(1);
        assertEquals(List.of(aim), log);
        // Reporting the first carrier's arrival starts the wait for the next stone, which is
        // launched on the 11th tick after.
        mouth.onStoneArrived(carriers.get(0).getUUID());
        w.tick(10);
        assertEquals(1, carriers.size());
        w.tick(1);
        assertEquals(2, carriers.size());
        // Once the second carrier is discarded, the next tick places its stone, the second item,
        // directly, and no new launch is logged.
        carriers.get(1).discard();
        w.tick(1);
        assertEquals(List.of(aim, aim, plain.secondItem()), log);
        // Finish comes on the 25th tick after the direct placement.
        w.tick(24);
        assertEquals(3, log.size());
        w.tick(1);
        assertEquals("finish", log.get(3));
        pending.put(plain.firstBlock(), 1);
        // Closing again after the finish, with 1 first item pending, leaves that stone in slot 0
        // unbooked.
        assertEquals(1, close(POS, 1, 0).getItem(0).getCount());
    }

    @Test
    void aSaveWithoutItemsIsReadInTheOlderLayout() {
        w.place(plain, POS, 0);
        // The tag holds only Payload and Started: two first-item stacks (98 and 2), one second
        // item and a birch button.
        ListTag payload = new ListTag();
        for (ItemStack stack : List.of(new ItemStack(plain.firstItem(), 98), new ItemStack(plain.secondItem()),
                new ItemStack(plain.firstItem(), 2), new ItemStack(Items.BIRCH_BUTTON))) {
            payload.add(stack.save(w.level.registryAccess()));
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Payload", payload);
        tag.putBoolean("Started", true);
        ReceptacleBlockEntity mouth = (ReceptacleBlockEntity) w.level.getBlockEntity(POS);
        mouth.loadWithComponents(tag, w.level.registryAccess());
        // The first-item stacks total 100, but slot 0 reads 99. Slot 1 holds the one second item,
        // the button is in neither slot, and the saved Started flag is not taken over.
        assertEquals(List.of(99, 1), List.of(mouth.getItem(0).getCount(), mouth.getItem(1).getCount()));
        assertFalse(mouth.hasStarted());
    }
}
