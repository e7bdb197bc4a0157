// Stand-in for Minecraft 1.21.1 with NeoForge: a server player, who opens menus and uses items on blocks.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jetbrains.annotations.Nullable;

/** The player on the server. */
public class ServerPlayer extends Player {

    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    /** The menu the client built from the open packet's extra data (the integrated client's side). */
    public @Nullable AbstractContainerMenu clientMenu;
    private int containerCounter;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        return openMenu(provider, buf -> {});
    }

    /**
     * Opens the provider's menu: builds it on the server, writes the extra data, and hands that
     * buffer to the menu type's client factory, whose menu the client's screen then shows.
     */
    public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (containerMenu != inventoryMenu) closeContainer();
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        extraDataWriter.accept(buf);
        clientMenu = menu.getType().create(id, getInventory(), buf);
        MenuScreens.create(clientMenu, getInventory(), provider.getDisplayName());
        return OptionalInt.of(id);
    }
}
