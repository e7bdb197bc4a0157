// Stand-in for Minecraft 1.21.1: the base of every menu (what Majestic Core calls).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * A menu: slots over containers, plus int values shown beside them. The stand-in has no network
 * side and no cursor stack; moving stacks between slots works as in the game.
 */
public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /** The menu's type; a menu built without one (the player's own) has none, and this throws. */
    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    /** Appends {@code slot}; its menu index is the number of slots before it. */
    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    /**
     * Keeps {@code data} as the menu's values. Nothing is copied: a value is whatever the data
     * gives when read, and the stand-in has no client to sync it to.
     */
    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    /** Sends changed slots and values to the client; the stand-in has no client to send to. */
    public void broadcastChanges() {}

    /** Called when the player closes the menu; the stand-in has no cursor stack to give back. */
    public void removed(Player player) {}

    public abstract boolean stillValid(Player player);

    /** Shift-click on the slot at menu {@code index}: moves its stack elsewhere in the menu. */
    public abstract ItemStack quickMoveStack(Player player, int index);

    /**
     * Moves {@code stack} into the menu slots from {@code startIndex} up to (not including)
     * {@code endIndex}, backwards when {@code reverseDirection}, shrinking it by what moved. It first
     * tops up slots holding the same item, then fills the first empty slot that takes it. Each slot's
     * {@code mayPlace} and {@code getMaxStackSize(stack)} are honoured. True when anything moved.
     */
    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        // An item that doesn't stack is never merged, only put into an empty slot.
        if (stack.getMaxStackSize() > 1) {
            for (int i = first(startIndex, endIndex, reverseDirection); inRange(i, startIndex, endIndex)
                    && !stack.isEmpty(); i = next(i, reverseDirection)) {
                Slot slot = slots.get(i);
                ItemStack held = slot.getItem();
                // Unlike the game, which tops up a matching slot without asking it, this stub also
                // skips a matching slot whose mayPlace refuses the stack.
                if (held.isEmpty() || !ItemStack.isSameItemSameComponents(stack, held) || !slot.mayPlace(stack)) {
                    continue;
                }
                int room = slot.getMaxStackSize(held) - held.getCount();
                if (room > 0) {
                    int amount = Math.min(room, stack.getCount());
                    held.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                    moved = true;
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = first(startIndex, endIndex, reverseDirection); inRange(i, startIndex, endIndex);
                    i = next(i, reverseDirection)) {
                Slot slot = slots.get(i);
                if (!slot.getItem().isEmpty() || !slot.mayPlace(stack)) {
                    continue;
                }
                int max = slot.getMaxStackSize(stack);
                if (max <= 0) {
                    continue;
                }
                // Only one empty slot is filled per call, as in the game.
                slot.setByPlayer(stack.split(Math.min(max, stack.getCount())));
                slot.setChanged();
                moved = true;
                break;
            }
        }
        return moved;
    }

    private static int first(int startIndex, int endIndex, boolean reverse) {
        return reverse ? endIndex - 1 : startIndex;
    }

    private static int next(int index, boolean reverse) {
        return reverse ? index - 1 : index + 1;
    }

    private static boolean inRange(int index, int startIndex, int endIndex) {
        return index >= startIndex && index < endIndex;
    }
}
