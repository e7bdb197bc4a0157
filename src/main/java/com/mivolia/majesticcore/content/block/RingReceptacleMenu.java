/*
 * Builds the screen-side view of a ring receptacle: three filtered receptacle slots followed by
 * the 27 main-inventory slots and the 9 hotbar slots. On the server it wraps the block entity
 * directly, and its data slots read the delivered counters live. On the client it resolves the
 * block entity from the position in the opening packet. Its data slots there are a plain
 * SimpleContainerData that the menu sync fills in. If no receptacle is found, a three-slot
 * SimpleContainer takes its place, so the slot layout and index ranges used by quickMoveStack stay
 * the same either way.
 */
package com.mivolia.majesticcore.content.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Three receptacle slots in a row above the player inventory; each slot only admits its own
 * piece, and the delivered counts are synced to the client as data slots.
 */
public class RingReceptacleMenu extends AbstractContainerMenu {
    public static final int SLOT_0 = 0;
    public static final int SLOT_1 = 1;
    public static final int SLOT_2 = 2;

    @Nullable
    private final RingReceptacleBlockEntity receptacle;
    /**
     * Either the block entity itself or the placeholder; the receptacle slots are bound to this.
     */
    private final Container container;
    /**
     * Three ints, one per slot, registered as data slots so the delivered counts reach the client.
     */
    private final ContainerData data;

    /** Wraps the block entity, or a placeholder container when there is none. */
    public RingReceptacleMenu(int id, Inventory playerInv, RingReceptacleBlockEntity be) {
        // Reads the registered menu type, so this only works once that registration has run.
        super(OrderMenus.RING_RECEPTACLE.get(), id);
        this.receptacle = be;
        this.container = be != null ? be : new SimpleContainer(RingReceptacleBlockEntity.SLOT_COUNT);
        boolean client = playerInv.player.level().isClientSide();
        // Only a server-side menu with a real block entity reads live counts; the client and the
        // placeholder case start with zeros that the sync overwrites.
        this.data = client || be == null
                ? new SimpleContainerData(RingReceptacleBlockEntity.SLOT_COUNT)
                : new ContainerData() {
                    @Override
                    public int get(int index) {
                        return be.getDelivered(index);
                    }

                    @Override
                    public void set(int index, int value) {
                        // The client never writes to the server; it only reads what we send.
                    }

                    @Override
                    public int getCount() {
                        return RingReceptacleBlockEntity.SLOT_COUNT;
                    }
                };
        // Data slots must be added in the same order on both sides; here both sides add exactly
        // three in one call.
        addDataSlots(data);

        for (int i = 0; i < RingReceptacleBlockEntity.SLOT_COUNT; i++) {
            // Menu slots 0 to 2 map to container slots 0 to 2, placed left to right at x 62, 80
            // and 98.
            addSlot(new RingReceptacleSlot(container, i, 62 + i * 18, 20));
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Menu slots 3 to 29 map to player inventory indices 9 to 35, the three main rows
                // at y 51, 69 and 87.
                addSlot(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Menu slots 30 to 38 map to hotbar indices 0 to 8.
            addSlot(new Slot(playerInv, col, 8 + col * 18, 109));
        }
    }

    /** Client side: rebuilds the menu from the block position in the opening packet. */
    public RingReceptacleMenu(int id, Inventory playerInv, RegistryFriendlyByteBuf buf) {
        // The block position must be the first thing in the buffer.
        this(id, playerInv, buf.readBlockPos());
    }

    private RingReceptacleMenu(int id, Inventory playerInv, BlockPos pos) {
        this(id, playerInv, resolve(playerInv, pos));
    }

    @Nullable
    private static RingReceptacleBlockEntity resolve(Inventory playerInv, BlockPos pos) {
        Level level = playerInv.player.level();
        // Returns null when the position holds no ring receptacle, which routes the main
        // constructor to the placeholder container.
        return level.getBlockEntity(pos) instanceof RingReceptacleBlockEntity be ? be : null;
    }

    @Override
    public boolean stillValid(Player player) {
        // With no receptacle the menu never closes on its own; otherwise the block entity's
        // distance check decides.
        return receptacle == null || receptacle.stillValid(player);
    }

    public int getDelivered(int slot) {
        // On the client this is the last synced value, so it can lag the server by a sync.
        return data.get(slot);
    }

    public int getRequired(int slot) {
        return RingReceptacleBlockEntity.REQUIRED[slot];
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        int receptacleSlots = RingReceptacleBlockEntity.SLOT_COUNT;
        if (index < receptacleSlots) {
            // Receptacle to player: passing true fills from the end of the range, so the hotbar is
            // tried before the main rows.
            if (!moveItemStackTo(stack, receptacleSlots, slots.size(), true)) {
                // Returning EMPTY when nothing moved stops the caller from repeating the
                // shift-click.
                return ItemStack.EMPTY;
            }
        } else if (!moveItemStackTo(stack, 0, receptacleSlots, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Returns the stack as it was before the move.
        return copy;
    }

    /** A receptacle slot that only holds its own piece. */
    private static class RingReceptacleSlot extends Slot {
        /**
         * Doubles as the container index and the index into the accepted pieces.
         */
        private final int piece;

        RingReceptacleSlot(Container container, int piece, int x, int y) {
            super(container, piece, x, y);
            this.piece = piece;
        }

        @Override
        public boolean mayPlace(ItemStack stack) {
            return RingReceptacleBlockEntity.accepts(piece, stack);
        }
    }
}
