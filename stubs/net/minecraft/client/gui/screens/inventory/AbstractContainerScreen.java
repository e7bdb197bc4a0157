// Stand-in for Minecraft 1.21.1: the base of the container screens (what Majestic Core calls).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

/**
 * A panel of {@code imageWidth} by {@code imageHeight} centred on the screen, showing a menu. The
 * render pass draws the background, then the labels in panel coordinates.
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    // Label colour of the game's container screens
    private static final int LABEL_COLOUR = 0x404040;

    protected final T menu;
    protected final Component playerInventoryTitle;
    // The game's default panel, resized by subclasses in their constructor, before init
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = playerInventory.getDisplayName();
        // Just above the player's main inventory of the default panel
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void init() {
        this.leftPos = (this.width - this.imageWidth) / 2;
        this.topPos = (this.height - this.imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Unlike the game, this draws no backdrop, slot items or carried stack.
        renderBg(graphics, partialTick, mouseX, mouseY);
        // Labels are placed relative to the panel's corner
        graphics.pose().pushPose();
        graphics.pose().translate((float) this.leftPos, (float) this.topPos, 0.0f);
        renderLabels(graphics, mouseX, mouseY);
        graphics.pose().popPose();
    }

    /** The panel itself, in screen coordinates. */
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /** The title and the inventory label, in panel coordinates. */
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(this.font, this.title, this.titleLabelX, this.titleLabelY, LABEL_COLOUR, false);
        graphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY,
                LABEL_COLOUR, false);
    }

    /** The tooltip of the stack in the slot under the mouse, if there is one. */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : this.menu.slots) {
            int x = this.leftPos + slot.x;
            int y = this.topPos + slot.y;
            // A slot's hit box is its 16x16 item area
            if (slot.hasItem() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                graphics.renderTooltip(this.font, slot.getItem(), mouseX, mouseY);
                return;
            }
        }
    }
}
