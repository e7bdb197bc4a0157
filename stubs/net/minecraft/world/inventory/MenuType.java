// Stand-in for Minecraft 1.21.1: a kind of menu and how to build it (what Majestic Core calls).
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;

/**
 * A registered kind of menu. It holds the factory that builds the client's copy of a menu when
 * the server opens one.
 */
public class MenuType<T extends AbstractContainerMenu> implements IMenuTypeExtension<T> {
    /** The three-row chest menu. */
    public static final MenuType<ChestMenu> GENERIC_9x3 = new MenuType<>(ChestMenu::threeRows);

    private final MenuSupplier<T> constructor;

    /** Stand-in constructor: the game's also takes the feature flags the menu needs. */
    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    /**
     * Builds a client menu: a NeoForge factory gets the extra data the server wrote; a plain
     * supplier gets none.
     */
    @Override
    public T create(int windowId, Inventory playerInv, RegistryFriendlyByteBuf extraData) {
        if (constructor instanceof IContainerFactory<T> factory) {
            return factory.create(windowId, playerInv, extraData);
        }
        return constructor.create(windowId, playerInv);
    }

    /** Builds a menu from its window id and the player's inventory. */
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory playerInventory);
    }
}
