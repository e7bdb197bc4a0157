// Stand-in for Minecraft 1.21.1: the base of every screen (what Majestic Core calls).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/** A screen: a title, a size given when it opens, and a render pass. */
public abstract class Screen {

    protected final Component title;
    public int width;
    public int height;
    // Set when the screen opens, as in the game.
    protected Font font;

    protected Screen(Component title) {
        this.title = title;
    }

    /** Called when the screen opens (or the window resizes): takes the size, then lays out. */
    public final void init(Minecraft minecraft, int width, int height) {
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        init();
    }

    /** Lays the screen out once its size is known. */
    protected void init() {}

    /** Draws the screen; the base screen has nothing of its own to draw. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
