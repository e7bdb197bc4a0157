// Stand-in for Minecraft 1.21.1: which screen shows which menu type, and opening it.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * The menu screens registered through {@code RegisterMenuScreensEvent}. The stand-in's
 * {@code ServerPlayer.openMenu} hands the client menu it built to {@link #create}.
 */
public final class MenuScreens {

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    private MenuScreens() {}

    public static <M extends AbstractContainerMenu, U extends Screen> void register(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // Registering a type twice replaces the first entry here; the game throws.
        SCREENS.put(type, constructor);
    }

    /**
     * Builds the screen registered for the menu's type and opens it; does nothing when no screen
     * is registered for it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(T clientMenu, Inventory inventory, Component title) {
        // The type's registration was made for this menu class, so the cast holds.
        ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(clientMenu.getType());
        // The game logs a warning here; this stub returns silently.
        if (constructor == null) {
            return;
        }
        Minecraft.getInstance().setScreen(constructor.create(clientMenu, inventory, title));
    }

    /**
     * Builds a menu's screen. The game also bounds U by {@code MenuAccess<T>}; javac cannot infer
     * that intersection for the implicitly typed lambdas Majestic Core registers, so the stand-in
     * bounds it by Screen alone.
     */
    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
