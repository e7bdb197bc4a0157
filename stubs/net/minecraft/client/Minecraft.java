// Stand-in for Minecraft 1.21.1: the client instance, its local player, open screen and renderers.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.jetbrains.annotations.Nullable;

/**
 * The one client of the JVM. Nothing creates a window: a run sets {@link #player} itself, and
 * {@link #setScreen} opens screens as the game does, through NeoForge's opening event.
 */
public class Minecraft {

    // The GUI size screens are laid out in: a 1920x1080 window at GUI scale 4.
    private static final int GUI_WIDTH = 480;
    private static final int GUI_HEIGHT = 270;

    private static final Minecraft INSTANCE = new Minecraft();

    /** The local player, or null when no world is joined. */
    @Nullable
    public LocalPlayer player;
    /** The open screen, or null when none is. */
    @Nullable
    public Screen screen;
    public final Font font = new Font();

    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    private Minecraft() {}

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /**
     * Posts {@link ScreenEvent.Opening} on the game bus, then opens the screen the event ends with
     * (null closes), unless a listener cancelled it.
     */
    public void setScreen(@Nullable Screen newScreen) {
        ScreenEvent.Opening event = NeoForge.EVENT_BUS.post(new ScreenEvent.Opening(this.screen, newScreen));
        if (event.isCanceled()) {
            return;
        }
        // The old screen gets no removed() call here, unlike Minecraft.
        this.screen = event.getNewScreen();
        if (this.screen != null) {
            // A fixed 480x270 here; Minecraft uses the window's scaled size.
            this.screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    public BlockRenderDispatcher getBlockRenderer() {
        return blockRenderer;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
