// Stand-in for Minecraft 1.21.1: GUI drawing, recorded instead of drawn (what Majestic Core calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Keeps, in order, everything a screen asked to draw, in screen coordinates: each position is
 * passed through the current {@link #pose()} (its translation and scale) as the game would.
 */
public class GuiGraphics {

    /** What was drawn, oldest first. */
    public final List<Drawn> drawn = new ArrayList<>();

    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    public void fill(int minX, int minY, int maxX, int maxY, int colour) {
        Vector3f min = at(minX, minY);
        Vector3f max = at(maxX, maxY);
        drawn.add(new Fill(Math.round(min.x), Math.round(min.y), Math.round(max.x), Math.round(max.y), colour));
    }

    /** Returns the x just past the text, as the game does. */
    public int drawString(Font font, @Nullable String text, int x, int y, int colour, boolean dropShadow) {
        if (text == null) {
            return 0;
        }
        Vector3f start = at(x, y);
        drawn.add(new Text(text, Math.round(start.x), Math.round(start.y), colour));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int colour, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, colour, dropShadow);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        Vector3f corner = at(x, y);
        drawn.add(new ItemIcon(stack, Math.round(corner.x), Math.round(corner.y)));
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float uOffset, float vOffset,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        Vector3f corner = at(x, y);
        drawn.add(new Blit(texture, Math.round(corner.x), Math.round(corner.y), width, height));
    }

    public void renderTooltip(Font font, ItemStack stack, int mouseX, int mouseY) {
        Vector3f mouse = at(mouseX, mouseY);
        drawn.add(new ItemTooltip(stack, Math.round(mouse.x), Math.round(mouse.y)));
    }

    private Vector3f at(float x, float y) {
        return pose.last().pose().transformPosition(x, y, 0.0f, new Vector3f());
    }

    /** One recorded draw. */
    public sealed interface Drawn permits Fill, Text, ItemIcon, Blit, ItemTooltip {}

    /** A filled rectangle from (minX, minY) to (maxX, maxY), colour as ARGB. */
    public record Fill(int minX, int minY, int maxX, int maxY, int colour) implements Drawn {}

    /** A line of text starting at (x, y). */
    public record Text(String text, int x, int y, int colour) implements Drawn {}

    /** An item icon with its corner at (x, y). */
    public record ItemIcon(ItemStack stack, int x, int y) implements Drawn {}

    /** A texture region drawn at (x, y), width by height on screen. */
    public record Blit(ResourceLocation texture, int x, int y, int width, int height) implements Drawn {}

    /** An item's tooltip at the mouse. */
    public record ItemTooltip(ItemStack stack, int x, int y) implements Drawn {}
}
