// Stand-in for NeoForge 21.1: screen events (what Majestic Core listens to).
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

import org.jetbrains.annotations.Nullable;

/** Screen events, posted on the game bus. */
public abstract class ScreenEvent extends Event {

    /**
     * Posted by {@code Minecraft.setScreen} before a screen opens. A listener may put another screen
     * in its place, or cancel to keep the current one.
     */
    public static class Opening extends ScreenEvent implements ICancellableEvent {

        @Nullable
        private Screen newScreen;

        /**
         * currentScreen is ignored here; NeoForge's event keeps it.
         */
        public Opening(@Nullable Screen currentScreen, @Nullable Screen newScreen) {
            this.newScreen = newScreen;
        }

        /** The screen about to open; null closes the current one. */
        @Nullable
        public Screen getNewScreen() {
            return newScreen;
        }

        public void setNewScreen(Screen newScreen) {
            this.newScreen = newScreen;
        }
    }
}
