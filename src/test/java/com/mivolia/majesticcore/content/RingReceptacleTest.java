/*
 * Fills the ring receptacle's three slots and ticks the world to check how many pieces it takes
 * toward each count. It also checks when it calls the hook's onComplete and how it retries, and
 * that progress survives a save and reaches the client menu. The hook records each player it is
 * told about in told.
 */
package com.mivolia.majesticcore.content;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivolia.majesticcore.TestWorld;
import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.block.RingReceptacleBlockEntity;
import com.mivolia.majesticcore.content.block.RingReceptacleMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Job 11: the ring receptacle takes its pieces, tells the hook and keeps its progress. */
class RingReceptacleTest {
    private static final BlockPos POS = new BlockPos(0, 1, 0);
    private final TestWorld w = new TestWorld();
    private final List<ServerPlayer> told = new ArrayList<>();
    /**
     * The three pieces, indexed by the slot each counts toward; the first test puts pieces[1] in
     * slot 0 to show a wrong piece is left alone.
     */
    private final Item[] pieces = {piece("lidfetine_ashlar"), piece("woven_amethyst_voussoir"), piece("dawn_ember_keystone")};

    private static Item piece(String path) {
        // Looks the item up in the registry under the majestic_core namespace.
        return BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("majestic_core", path));
    }

    @AfterEach
    void restore() {
        OrderHooks.setRingReceptacle(new OrderHooks.RingReceptacle() {});
    }

    /** A hook that refuses its first call and accepts the others. */
    private void hook() {
        OrderHooks.setRingReceptacle(new OrderHooks.RingReceptacle() {
            @Override public boolean onComplete(ServerLevel level, BlockPos pos, ServerPlayer player) {
                told.add(player);
                return told.size() > 1;
            }
        });
    }

    private RingReceptacleBlockEntity place(TestWorld world) {
        // Places at POS with yaw 0 in the given world, so the save test can place into a second
        // world.
        world.place(OrderFurniture.RING_RECEPTACLE, POS, 0);
        return (RingReceptacleBlockEntity) world.level.getBlockEntity(POS);
    }

    @Test
    void takesPiecesUpToTheCountsThenTellsTheHook() {
        hook();
        RingReceptacleBlockEntity ring = place(w);
        ring.setItem(0, new ItemStack(pieces[1], 10));
        ring.setItem(1, new ItemStack(pieces[1], 64));
        ring.setItem(2, new ItemStack(pieces[2], 5));
        // Pieces are taken every 10 ticks: nothing after 9. On the 10th tick all 64 in slot 1 go,
        // but only 2 of the 5 in slot 2, whose count is 2, and the 10 wrong pieces in slot 0 stay.
        w.tick(9);
        assertEquals(0, ring.getDelivered(1));
        w.tick(1);
        assertEquals(List.of(0, 64, 2, 10, 3), List.of(ring.getDelivered(0), ring.getDelivered(1), ring.getDelivered(2),
                ring.getItem(0).getCount(), ring.getItem(2).getCount()));
        ring.setItem(1, new ItemStack(pieces[1], 64));
        w.tick(10);
        // The second 64 add only 11, reaching 75, and 53 stay in the slot.
        assertEquals(List.of(75, 53), List.of(ring.getDelivered(1), ring.getItem(1).getCount()));
        // 791 = 12 * 64 + 23, so this takes 13 passes, and the hook must not be called before the
        // last.
        while (ring.getDelivered(0) < 791) {
            assertTrue(told.isEmpty());
            ring.setItem(0, new ItemStack(pieces[0], 64));
            w.tick(10);
        }
        assertEquals(List.of(w.player), told);
        // The refused call is retried 100 ticks later; once it is accepted, no further call
        // follows.
        w.tick(99);
        assertEquals(1, told.size());
        w.tick(1);
        assertEquals(2, told.size());
        w.tick(100);
        assertEquals(2, told.size());
        assertTrue(ring.isCompleted());
    }

    @Test
    void progressSurvivesASaveAndShowsInTheMenu() {
        RingReceptacleBlockEntity ring = place(w);
        // 13 passes of 64 offer 832 of each piece, more than any count needs.
        for (int pass = 0; pass < 13; pass++) {
            for (int slot = 0; slot < 3; slot++) ring.setItem(slot, new ItemStack(pieces[slot], 64));
            w.tick(10);
        }
        assertTrue(ring.isCompleted());
        CompoundTag tag = ring.saveWithoutMetadata(w.level.registryAccess());
        // The update tag sent to clients matches the save tag.
        assertEquals(tag, ring.getUpdateTag(w.level.registryAccess()));
        TestWorld other = new TestWorld();
        RingReceptacleBlockEntity loaded = place(other);
        loaded.loadWithComponents(tag, other.level.registryAccess());
        hook();
        other.tick(10);
        // A ring loaded already complete does not call the hook again.
        assertTrue(told.isEmpty());
        other.use(ItemStack.EMPTY, POS, Direction.UP);
        RingReceptacleMenu menu = (RingReceptacleMenu) other.player.clientMenu;
        // The client menu shows the counts capped at 791, 75 and 2, not the 832 offered.
        assertEquals(List.of(791, 75, 2), List.of(menu.getDelivered(0), menu.getDelivered(1), menu.getDelivered(2)));
    }
}
