package com.mivolia.majesticcore.client.block;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mivolia.majesticcore.content.block.ReceptacleMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Screen for the receptacle. Blits the frame art and draws a demand badge (request icon + ``stored / cap`` count)
 * beside each input slot.
 */
public class ReceptacleScreen extends AbstractContainerScreen<ReceptacleMenu> {

    // 944x868 art drawn down to a 236x217 GUI
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("majestic_core", "textures/gui/receptacle.png");

    // Vanilla beveled-shelf palette used for the slot frames
    private static final int BORDER_DARK = 0xFF373737;
    private static final int SLOT_FILL = 0xFF8B8B8B;

    // Title colour and its left anchor
    private static final int TITLE_COLOUR = 0xF2D58A;
    private static final int TITLE_X = 52;

    // "stored / cap" count badges: colour and text scale
    private static final int COUNT_COLOUR = 0xE8D9A8;
    private static final float COUNT_SCALE = 0.85f;

    // X position the count badges are centred on
    private static final int COUNT_BAR_CENTRE = 108;

    /**
     * Sizing has to be set here, before init computes leftPos and topPos from these values.
     */
    public ReceptacleScreen(ReceptacleMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The 944x868 art is drawn down to this size
        this.imageWidth = 236;
        this.imageHeight = 217;
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // Blend so the art's translucent parts show through
        RenderSystem.enableBlend();
        // The 944x868 source region of a 1024x1024 texture is scaled to 236x217, exactly a quarter
        // on each axis.
        graphics.blit(TEXTURE, this.leftPos, this.topPos, this.imageWidth, this.imageHeight, 0.0f, 0.0f, 944, 868, 1024, 1024);
        // Blend is turned off again so later draws aren't left translucent.
        RenderSystem.disableBlend();
    }

    // A shallowly-recessed vanilla beveled slot: dark border with the fill inset one pixel, giving the classic rim
    static void drawSlotFrame(GuiGraphics graphics, int slotX, int slotY) {
        // Draws an 18x18 dark square, fills the inner 16x16, then redraws the top and left
        // one-pixel edges dark so the slot looks sunk in.
        graphics.fill(slotX, slotY, slotX + 18, slotY + 18, BORDER_DARK);
        graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, SLOT_FILL);
        graphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 2, BORDER_DARK);
        graphics.fill(slotX + 1, slotY + 1, slotX + 2, slotY + 17, BORDER_DARK);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // The demand tooltip is drawn after the slot tooltip, so over an icon it appears above it.
        this.renderTooltip(graphics, mouseX, mouseY);
        // Show a tooltip naming the demand an icon represents when it's hovered
        ItemStack hovered = requirementAt(mouseX, mouseY);
        if (!hovered.isEmpty()) {
            graphics.renderTooltip(this.font, hovered, mouseX, mouseY);
        }
    }

    // Mirrors the demand icon positions drawn in renderLabels (small request stamp just left of each slot)
    private ItemStack requirementAt(int mouseX, int mouseY) {
        // Only the two input slots, 0 and 1, carry demand icons.
        for (int slot : new int[] {0, 1}) {
            var s = this.menu.getSlot(slot);
            // The hit box sits one pixel right of the drawn icon at -28 and is 12 pixels square,
            // matching 16 pixels scaled by 0.75.
            int iconX = this.leftPos + s.x - 27;
            int iconY = this.topPos + s.y + 2;
            if (mouseX >= iconX && mouseX < iconX + 12 && mouseY >= iconY && mouseY < iconY + 12) {
                Item required = slot == 0 ? this.menu.firstItem() : this.menu.secondItem();
                // Slot 0 maps to firstItem and slot 1 to secondItem, the same pairing renderLabels
                // uses.
                return new ItemStack(required);
            }
        }
        return ItemStack.EMPTY;
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        // Label coordinates are already relative to the GUI origin, unlike the leftPos-based
        // values in requirementAt.
        graphics.drawString(this.font, this.title, TITLE_X, 14, TITLE_COLOUR, true);
        // Demand badge for each input slot: "stored / cap"
        drawRequirement(graphics, 0, this.menu.firstItem(), this.menu.brickCap());
        drawRequirement(graphics, 1, this.menu.secondItem(), this.menu.keystoneCap());
    }

    // One demand badge for an input slot: a small request icon just left of the slot plus the stored / cap count.
    private void drawRequirement(GuiGraphics graphics, int slot, Item required, int cap) {
        var s = this.menu.getSlot(slot);

        // Small request stamp — same item, scaled down so it reads as an icon rather than a third slot
        graphics.pose().pushPose();
        // Moving before scaling keeps the icon's corner at the slot-relative position, unaffected
        // by the scale.
        graphics.pose().translate(s.x - 28, s.y + 2, 0.0f);
        graphics.pose().scale(0.75f, 0.75f, 1.0f);
        graphics.renderItem(new ItemStack(required), 0, 0);
        graphics.pose().popPose();

        // "stored / cap" count, centred on COUNT_BAR_CENTRE; the second slot's count sits a pixel lower
        String count = s.getItem().getCount() + " / " + cap;
        graphics.pose().pushPose();
        graphics.pose().translate(COUNT_BAR_CENTRE, s.y + (slot == 1 ? 6 : 5), 0.0f);
        graphics.pose().scale(COUNT_SCALE, COUNT_SCALE, 1.0f);
        // Half the unscaled text width is subtracted inside the scaled pose, centring the text on
        // COUNT_BAR_CENTRE.
        graphics.drawString(this.font, count, -this.font.width(count) / 2, 0, COUNT_COLOUR, true);
        graphics.pose().popPose();
    }
}
