package com.mivolia.majesticcore.client.block;

import com.mivolia.majesticcore.content.block.RingReceptacleBlockEntity;
import com.mivolia.majesticcore.content.block.RingReceptacleMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/**
 * Screen for the ring receptacle: its three piece slots over the player inventory, on a plain
 * panel drawn with fills, with a ``delivered / required`` count under each piece slot.
 */
public class RingReceptacleScreen extends AbstractContainerScreen<RingReceptacleMenu> {

    // Top of the menu's first inventory row
    private static final int INVENTORY_Y = 51;

    // "delivered / required" counts: label grey, scaled down to fit the gap above the inventory
    private static final int COUNT_COLOUR = 0x404040;
    private static final float COUNT_SCALE = 0.75f;
    // The counts start two pixels under the slots; the middle one drops a further row
    private static final int COUNT_GAP = 2;
    private static final int COUNT_STAGGER = 6;

    /**
     * Sizing has to be set here, before init computes leftPos and topPos from these values.
     */
    public RingReceptacleScreen(RingReceptacleMenu menu, Inventory inventory, Component title) {
        // The parent constructor sets the default size; the assignments below replace it before
        // init runs.
        super(menu, inventory, title);
        // The game's 176-wide panel fits the 8-pixel inventory margins; the hotbar at y 109 is 16
        // tall, plus an 8-pixel margin below its frame.
        this.imageWidth = 176;
        this.imageHeight = 133;
        // With the first row at y 51, the label sits at y 40.
        this.inventoryLabelY = INVENTORY_Y - 11;
    }

    @Override
    protected void init() {
        super.init();
        // The inventory label shares its row with the counts, which fill the middle of it, so it
        // is right-aligned; the width is known only now that the font is.
        this.inventoryLabelX = this.imageWidth - 8 - this.font.width(this.playerInventoryTitle);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // This uses the same panel and slot frames as the construction altar's screen.
        ConstructionAltarScreen.drawPanel(graphics, this.leftPos, this.topPos, this.imageWidth, this.imageHeight,
                this.menu.slots);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // The title and inventory label are drawn first, and the counts go over that row.
        super.renderLabels(graphics, mouseX, mouseY);
        // Menu slots 0 to 2 are the piece slots, in piece order.
        for (int piece = 0; piece < RingReceptacleBlockEntity.SLOT_COUNT; piece++) {
            // This assumes menu slots 0 to SLOT_COUNT - 1 are the piece slots, so slot index and
            // piece index agree.
            drawCount(graphics, piece);
        }
    }

    // One "delivered / required" count, centred under its piece slot
    private void drawCount(GuiGraphics graphics, int piece) {
        Slot slot = this.menu.getSlot(piece);
        String count = this.menu.getDelivered(piece) + " / " + this.menu.getRequired(piece);
        // The widest counts ("791 / 791" beside "75 / 75") are wider than the 18-pixel slot pitch
        // even scaled down, so the middle count sits a row lower than its neighbours.
        int y = slot.y + 16 + COUNT_GAP + (piece == 1 ? COUNT_STAGGER : 0);
        // Pushing the pose keeps the scale and translation from reaching anything drawn after the
        // count.
        graphics.pose().pushPose();
        // Label drawing is already in panel coordinates, so slot.x and slot.y are used as they
        // are; slot.x + 8 is the middle of the 16-pixel item area. For example, a slot at y 20
        // puts its count at y 38, and the middle count at y 44.
        graphics.pose().translate(slot.x + 8, y, 0.0f);
        graphics.pose().scale(COUNT_SCALE, COUNT_SCALE, 1.0f);
        // Half the unscaled width is subtracted inside the scaled pose, centring the text on the slot.
        graphics.drawString(this.font, count, -this.font.width(count) / 2, 0, COUNT_COLOUR, false);
        // This pop matches the push above it; without it the scaled pose would carry into the rest
        // of the frame.
        graphics.pose().popPose();
    }
}
