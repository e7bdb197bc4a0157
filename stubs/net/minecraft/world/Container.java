// Stand-in for Minecraft 1.21.1: a container of item stacks (what Majestic Core calls).
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/** Numbered slots of item stacks, the storage behind a menu's slots. */
public interface Container {
    int getContainerSize();

    boolean isEmpty();

    /** The live stack in {@code slot}; {@link ItemStack#EMPTY} when there is none. */
    ItemStack getItem(int slot);

    /** Takes up to {@code amount} items out of {@code slot}. */
    ItemStack removeItem(int slot, int amount);

    /** Takes the whole stack out of {@code slot} without marking the container changed. */
    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    /** A slot's stack limit; the game's default for a container is 99. */
    default int getMaxStackSize() {
        return 99;
    }

    /** The limit for this stack: the container's, lowered to the item's own. */
    default int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    void setChanged();

    boolean stillValid(Player player);

    /** Called when a player opens a menu on this container. */
    default void startOpen(Player player) {}

    /** Called when a player closes a menu on this container. */
    default void stopOpen(Player player) {}

    /** Whether {@code stack} may go into {@code slot}; anything may by default. */
    default boolean canPlaceItem(int slot, ItemStack stack) {
        return true;
    }

    void clearContent();

    /**
     * Whether a player may still use a block entity's container: the entity is still the one at
     * its position and the player can reach that block.
     */
    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        Level level = blockEntity.getLevel();
        BlockPos pos = blockEntity.getBlockPos();
        if (level == null || level.getBlockEntity(pos) != blockEntity) {
            return false;
        }
        // 4 blocks past the player's reach, as the game allows for containers.
        return player.canInteractWithBlock(pos, 4.0);
    }
}
