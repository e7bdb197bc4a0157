package com.mivolia.majesticcore.client.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.mivolia.majesticcore.content.block.VaultAltarBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Shows the vault altar's stone floating above it, slowly turning; nothing when the altar is empty.
 */
public class VaultAltarRenderer implements BlockEntityRenderer<VaultAltarBlockEntity> {

    // Height of the stone's centre above the block base, in blocks: just over the altar's top
    private static final double STONE_HEIGHT = 1.25;
    // One full turn every 240 ticks (12 seconds)
    private static final int TURN_TICKS = 240;
    /**
     * Each tick turns the stone 1.5 degrees.
     */
    private static final float DEGREES_PER_TICK = 360.0f / TURN_TICKS;

    private final ItemRenderer itemRenderer;

    public VaultAltarRenderer(BlockEntityRendererProvider.Context context) {
        // The item renderer is taken once from the context and reused for every altar this
        // renderer draws.
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(VaultAltarBlockEntity altar, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack stone = altar.getStone();
        // An empty altar draws nothing at all, not even an empty pose.
        if (stone.isEmpty()) {
            return;
        }
        // The level can be null, so it is checked before it is read.
        Level level = altar.getLevel();
        // The game time is wrapped to one turn before adding the partial tick, so the angle keeps
        // its float precision in old worlds; without a level the stone stands still.
        float ticks = level == null ? 0.0f : (level.getGameTime() % TURN_TICKS) + partialTick;

        poseStack.pushPose();
        // The translation comes before the rotation, so the stone turns about the block's vertical
        // centre line and not about its corner.
        poseStack.translate(0.5, STONE_HEIGHT, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(ticks * DEGREES_PER_TICK));
        // Seed 0: a single stone has no neighbours whose model variants need to differ.
        this.itemRenderer.renderStatic(stone, ItemDisplayContext.GROUND, packedLight, packedOverlay,
                poseStack, buffer, level, 0);
        // The pop matches the push, so the translation and turn do not reach later block entities.
        poseStack.popPose();
    }

    @Override
    public AABB getRenderBoundingBox(VaultAltarBlockEntity altar) {
        BlockPos pos = altar.getBlockPos();
        // Two blocks tall, so the stone above the altar is not culled while only it is on screen.
        return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1.0, pos.getY() + 2.0, pos.getZ() + 1.0);
    }
}
