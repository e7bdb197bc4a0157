// Stand-in for Minecraft 1.21.1: container slot and save helpers (what Majestic Core calls).
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

/** Slot operations over a list of stacks, and the "Items" list a container saves to. */
public final class ContainerHelper {
    private ContainerHelper() {}

    /** Splits up to {@code amount} items off the stack in {@code slot}; empty when there is none. */
    public static ItemStack removeItem(List<ItemStack> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || amount <= 0 || stacks.get(slot).isEmpty()) {
            return ItemStack.EMPTY;
        }
        return stacks.get(slot).split(amount);
    }

    /** Takes the whole stack out of {@code slot}, leaving it empty. */
    public static ItemStack takeItem(List<ItemStack> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
    }

    /**
     * Writes the non-empty stacks to an "Items" list, each as its saved stack plus a byte "Slot".
     * The list is written even when every slot is empty, so a load clears what was there.
     */
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (!stack.isEmpty()) {
                CompoundTag entry = (CompoundTag) stack.save(registries);
                entry.putByte("Slot", (byte) slot);
                list.add(entry);
            }
        }
        tag.put("Items", list);
        return tag;
    }

    /** Reads an "Items" list back into the slots it names; slots it doesn't name are left as they are. */
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            // Read unsigned, so a slot number over 127 comes back as written.
            int slot = entry.getByte("Slot") & 255;
            if (slot < items.size()) {
                ItemStack.parse(registries, entry).ifPresent(stack -> items.set(slot, stack));
            }
        }
    }
}
