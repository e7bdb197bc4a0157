// Stand-in for NeoForge 21.1: menu types that take extra data from the open packet (what Majestic Core calls).
package net.neoforged.neoforge.common.extensions;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;

/** What NeoForge adds to {@link MenuType}: building the client menu from the open packet's data. */
public interface IMenuTypeExtension<T> {
    /** A menu type whose client menu is built by {@code factory} from the open packet's data. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>(factory);
    }

    /** Builds the client's menu from the extra data the server wrote when opening it. */
    T create(int windowId, Inventory playerInv, RegistryFriendlyByteBuf extraData);
}
