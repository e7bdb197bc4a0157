package com.mivolia.majesticcore.client.block;

import com.mivolia.majesticcore.content.block.ConstructionAltarMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Screen for the construction altar: the two book slots over the player inventory, on a plain
 * panel drawn with fills (there is no texture for it).
 */
public class ConstructionAltarScreen extends AbstractContainerScreen<ConstructionAltarMenu> {

    // Vanilla panel grey inside a dark one-pixel outline
    private static final int PANEL_OUTLINE = 0xFF373737;
    private static final int PANEL_FILL = 0xFFC6C6C6;

    // Left edge of the menu's inventory columns
    private static final int INVENTORY_X = 23;
    // Top of the menu's first inventory row
    private static final int INVENTORY_Y = 123;

    /**
     * Sizing has to be set here, before init computes leftPos and topPos from these values.
     */
    public ConstructionAltarScreen(ConstructionAltarMenu menu, Inventory inventory, Component title) {
        // The parent constructor sets the default panel size and label positions; every assignment
        // below replaces one of them.
        super(menu, inventory, title);
        // The inventory grid is 162 wide from x 23, so a 22-pixel margin each side around its
        // frames; the two books (77 and 113) are centred on the same axis.
        this.imageWidth = 206;
        // The hotbar at y 187 is 16 tall, plus an 8-pixel margin below its frame
        this.imageHeight = 211;
        // Both labels line up with the inventory's first column; the inventory one sits just
        // above its first row.
        this.titleLabelX = INVENTORY_X;
        this.inventoryLabelX = INVENTORY_X;
        // With the first row at y 123, the inventory label sits at y 112.
        this.inventoryLabelY = INVENTORY_Y - 11;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Slot positions are relative to the panel, so drawPanel offsets them by leftPos and
        // topPos, which init has already computed.
        drawPanel(graphics, this.leftPos, this.topPos, this.imageWidth, this.imageHeight, this.menu.slots);
    }

    /** A plain panel with a frame under every slot; the ring receptacle's screen is drawn the same way. */
    static void drawPanel(GuiGraphics graphics, int left, int top, int width, int height, List<Slot> slots) {
        // Outline first, then the fill inset one pixel
        graphics.fill(left, top, left + width, top + height, PANEL_OUTLINE);
        // The inset leaves a one-pixel outline on every side; at width 206 the fill is 204 wide.
        graphics.fill(left + 1, top + 1, left + width - 1, top + height - 1, PANEL_FILL);
        // Every slot gets its frame: a slot's position is its 16x16 item area, the frame is one
        // pixel wider on each side.
        for (Slot slot : slots) {
            // The frame's top-left corner goes one pixel up and left of the slot's item area.
            ReceptacleScreen.drawSlotFrame(graphics, left + slot.x - 1, top + slot.y - 1);
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Tooltips come after super.render so they are drawn over the slots and their items.
        this.renderTooltip(graphics, mouseX, mouseY);
    }
}
