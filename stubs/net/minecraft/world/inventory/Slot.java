// Stand-in for Minecraft 1.21.1: one slot of a menu (what Majestic Core calls).
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu's view of one container slot, drawn at ({@link #x}, {@link #y}) in the screen. */
public class Slot {
    private final int slot;
    public final Container container;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    /** The slot's index in its container (not in the menu). */
    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    /** Puts {@code stack} into the container slot. */
    public void set(ItemStack stack) {
        container.setItem(slot, stack);
        setChanged();
    }

    /** Puts {@code stack} in as the player's doing; the same as {@link #set} here. */
    public void setByPlayer(ItemStack stack) {
        set(stack);
    }

    public void setChanged() {
        container.setChanged();
    }

    /** Whether {@code stack} may go in: by default whatever the container accepts for this slot. */
    public boolean mayPlace(ItemStack stack) {
        // The game's Slot accepts any stack here by default; this stub instead asks the
        // container's canPlaceItem.
        return container.canPlaceItem(slot, stack);
    }

    public int getMaxStackSize() {
        return container.getMaxStackSize();
    }

    /** The limit for this stack: the slot's, lowered to the item's own. */
    public int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    /** Takes up to {@code amount} items out of the container slot. */
    public ItemStack remove(int amount) {
        return container.removeItem(slot, amount);
    }
}
