// Stand-in for Minecraft 1.21.1: the item renderer, recording instead of drawing (what Majestic Core calls).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

/** Draws item stacks; the stand-in keeps each request in {@link #rendered}. */
public class ItemRenderer {

    /** Every stack asked for, oldest first. */
    public final List<Rendered> rendered = new ArrayList<>();

    private final BlockEntityWithoutLevelRenderer blockEntityRenderer = new BlockEntityWithoutLevelRenderer();

    /**
     * Empty stacks are recorded too, though the game draws nothing for them.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource buffer, @Nullable Level level, int seed) {
        // The stack and the pose are copied: the caller goes on changing both.
        rendered.add(new Rendered(stack.copy(), displayContext, new Matrix4f(poseStack.last().pose()),
                packedLight, packedOverlay));
    }

    /** The game's renderer for items drawn by code, used when an item names no renderer of its own. */
    public BlockEntityWithoutLevelRenderer getBlockEntityRenderer() {
        return blockEntityRenderer;
    }

    /** One stack drawn in {@code displayContext}, with the pose it was drawn in. */
    public record Rendered(ItemStack stack, ItemDisplayContext displayContext, Matrix4f pose,
                           int packedLight, int packedOverlay) {}
}
