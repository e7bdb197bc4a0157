/*
 * Holds three input slots, pulls matching pieces out of them into per-slot delivery counters, and
 * reports completion through the ring receptacle hook from OrderHooks. Items get into the slots
 * through the Container methods, which back RingReceptacleMenu, and the server tick then consumes
 * them. Every 10 game ticks, serverTick moves up to the remaining quota from each slot into
 * delivered and pushes a block update to clients. Once all three counters reach REQUIRED, it calls
 * the hook until the hook returns true. Items, counters and the completed flag are saved to NBT
 * and sent to clients as the update tag.
 */
package com.mivolia.majesticcore.content.block;

import com.mivolia.majesticcore.api.OrderHooks;
import com.mivolia.majesticcore.content.OrderFurniture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A three-slot receptacle. Each slot accepts exactly one piece and consumes it up to a fixed
 * required quantity. Once every slot has been fed, the ring receptacle hook is notified; if it
 * declines, the notification is retried later.
 */
public class RingReceptacleBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Slot indices; index n lines up with ACCEPTED[n] and REQUIRED[n], so SLOT_1 only takes the
     * second accepted item and needs 75 of it.
     */
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;
    public static final int SLOT_COUNT = 3;

    /** Required quantity per slot. */
    public static final int[] REQUIRED = {791, 75, 2};

    /* ---- Accepted item per slot, by registry id ---- */
    private static final ResourceLocation[] ACCEPTED = {
        ResourceLocation.fromNamespaceAndPath("majestic_core", "lidfetine_ashlar"),
        ResourceLocation.fromNamespaceAndPath("majestic_core", "woven_amethyst_voussoir"),
        ResourceLocation.fromNamespaceAndPath("majestic_core", "dawn_ember_keystone")
    };

    /**
     * Pieces waiting to be consumed, one stack per slot; serverTick shrinks these stacks in place,
     * so consumed items leave this list and show up only in delivered.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
    /** Accumulated deliveries per slot; consumed items are counted here. */
    private final int[] delivered = new int[SLOT_COUNT];
    /**
     * Set only when the hook returns true; it is saved, so the hook is not called again after a
     * reload.
     */
    private boolean completed;
    /**
     * Game time before which the hook is not retried; it is not saved, so after a load it is 0 and
     * the hook may be tried on the first eligible tick.
     */
    private long nextAttempt;

    public RingReceptacleBlockEntity(BlockPos pos, BlockState state) {
        // Reads the registered block entity type through get(), so this constructor only works
        // after that registration has run.
        super(OrderFurniture.RING_RECEPTACLE_BE.get(), pos, state);
    }

    /* ---------------------------------------------------------------------------------------- */
    /*  The slot contract.                                                                      */
    /* ---------------------------------------------------------------------------------------- */

    /** {@code true} iff {@code stack} is the accepted piece for {@code slot}. */
    public static boolean accepts(int slot, ItemStack stack) {
        // Out-of-range slots and empty stacks are rejected first, so ACCEPTED is never indexed
        // with a bad slot.
        if (slot < 0 || slot >= SLOT_COUNT || stack.isEmpty()) {
            return false;
        }
        // Matches on the item's registry id alone, so any stack of that item is accepted whatever
        // its count or data components.
        return ACCEPTED[slot]
                .equals(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }

    /**
     * No bounds check; a slot outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    public int getDelivered(int slot) {
        return delivered[slot];
    }

    public int getRequired(int slot) {
        return REQUIRED[slot];
    }

    /**
     * Reflects the hook's answer, not just full counters; isComplete checks the counters.
     */
    public boolean isCompleted() {
        return completed;
    }

    /* ---------------------------------------------------------------------------------------- */
    /*  Server tick: pull in what is correct.                                                   */
    /* ---------------------------------------------------------------------------------------- */

    public static void serverTick(Level level, BlockPos pos, BlockState state, RingReceptacleBlockEntity be) {
        // The ServerLevel pattern both skips client levels and provides sl for the hook; the
        // modulo limits the work to one tick in ten.
        if (!(level instanceof ServerLevel sl) || level.getGameTime() % 10L != 0L) {
            return;
        }
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            ItemStack stack = be.items.get(slot);
            // Remaining quota; it drops to 0 or below once the slot is full, and the slot is then
            // skipped, so extra pieces stay in the stack.
            int needed = REQUIRED[slot] - be.delivered[slot];
            if (needed <= 0 || !accepts(slot, stack)) {
                continue;
            }
            // Example for slot 1 (needs 75): a stack of 64 with 0 delivered gives take 64, so
            // delivered becomes 64 and the stack is emptied; a second stack of 64 then gives take
            // 11, leaving 53 in the slot.
            int take = Math.min(stack.getCount(), needed);
            be.delivered[slot] += take;
            // Mutates the stack held in items directly, which is why setChanged and the block
            // update follow.
            stack.shrink(take);
            be.setChanged();
            // UPDATE_CLIENTS sends the change to clients so the menu and renderer see the new stack
            // and counts.
            level.sendBlockUpdated(pos, state, state, Block.UPDATE_CLIENTS);
        }
        // Three gates: not already accepted, all counters at their quota, and the retry delay
        // over.
        if (!be.completed && be.isComplete() && level.getGameTime() >= be.nextAttempt) {
            // Looks for a player within 16 blocks; player is null when none is found or the one
            // found is not a ServerPlayer, so the hook must cope with a null player.
            Player nearest = level.getNearestPlayer(pos.getX(), pos.getY(), pos.getZ(), 16, false);
            ServerPlayer player = nearest instanceof ServerPlayer sp ? sp : null;
            // A true result makes completion permanent and marks the entity for saving.
            if (OrderHooks.ringReceptacle().onComplete(sl, pos, player)) {
                be.completed = true;
                be.setChanged();
            } else {
                // Waits 100 game ticks before the next try; since the tick only runs when the game
                // time is a multiple of 10, the retry happens at the first such tick at or after
                // this time.
                be.nextAttempt = level.getGameTime() + 100L;
            }
        }
    }

    /**
     * True only when every counter has reached its own REQUIRED entry; counters above the quota
     * still count as full.
     */
    private boolean isComplete() {
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            if (delivered[slot] < REQUIRED[slot]) {
                return false;
            }
        }
        return true;
    }

    /* ---------------------------------------------------------------------------------------- */
    /*  Container, for the three insertion slots.                                               */
    /* ---------------------------------------------------------------------------------------- */

    @Override
    public int getContainerSize() {
        return SLOT_COUNT;
    }

    @Override
    public boolean isEmpty() {
        // Looks only at the waiting stacks, so a receptacle whose pieces have all been consumed
        // reports empty even with full counters.
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        // ContainerHelper splits off up to count items; the entity is only marked changed when
        // something was actually removed.
        ItemStack result = ContainerHelper.removeItem(items, slot, count);
        if (!result.isEmpty()) {
            setChanged();
        }
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes the whole stack without calling setChanged.
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        // The stack is stored first and then trimmed in place, so the list holds at most
        // getMaxStackSize items in that slot.
        if (stack.getCount() > getMaxStackSize()) {
            stack.setCount(getMaxStackSize());
        }
        setChanged();
    }

    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        // Uses the same per-slot rule as the menu slots, so anything that checks the Container
        // cannot insert the wrong piece either.
        return accepts(slot, stack);
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Empties only the waiting stacks; delivered counters and completed stay as they are.
        items.clear();
    }

    /* ---------------------------------------------------------------------------------------- */
    /*  Menu.                                                                                   */
    /* ---------------------------------------------------------------------------------------- */

    @Override
    public Component getDisplayName() {
        return Component.translatable("menu.majestic_core.ring_receptacle");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // Passes this entity, so the menu's slots read and write items directly and its data slots
        // read delivered.
        return new RingReceptacleMenu(id, inv, this);
    }

    /* ---------------------------------------------------------------------------------------- */
    /*  Persistence.                                                                            */
    /* ---------------------------------------------------------------------------------------- */

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The items list goes in through ContainerHelper; the counters and the flag are stored
        // under their own keys next to it.
        ContainerHelper.saveAllItems(tag, items, registries);
        tag.putIntArray("Delivered", delivered);
        tag.putBoolean("Completed", completed);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clearing first matters because loadAllItems only fills the slots present in the tag;
        // without it, a slot missing from the tag would keep its old stack.
        items.clear();
        ContainerHelper.loadAllItems(tag, items, registries);
        int[] loaded = tag.getIntArray("Delivered");
        // Copies at most three entries, so a shorter array, including the empty array returned for
        // a missing key, leaves the remaining counters unchanged, and a longer one is cut off.
        System.arraycopy(loaded, 0, delivered, 0, Math.min(loaded.length, SLOT_COUNT));
        // A missing key reads as false.
        completed = tag.getBoolean("Completed");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // The block updates that serverTick sends carry the saved items, counts and completion.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries the tag from getUpdateTag, so clients get the same items, counters
        // and flag that are saved.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
