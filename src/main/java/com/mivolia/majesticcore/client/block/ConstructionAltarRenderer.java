package com.mivolia.majesticcore.client.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlockEntity;

import net.minecraft.client.model.BookModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.EnchantTableRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Floats an open book over a plate of the construction altar for each book it holds.
 */
public class ConstructionAltarRenderer implements BlockEntityRenderer<ConstructionAltarBlockEntity> {

    private static final float PLATE_TILT = -22.5f;
    // Height of the plates above the block base, in blocks
    private static final double PLATE_HEIGHT = (16.0 + Math.cos(Math.toRadians(22.5))
            + Math.sin(Math.toRadians(22.5)) * 6.0) / 16.0;
    // How far each book hovers above its plate, and the open-book pitch
    private static final float SEAT_OFFSET = 0.125f;
    private static final float BOOK_PITCH = 67.5f;

    private final BookModel bookModel;

    public ConstructionAltarRenderer(BlockEntityRendererProvider.Context context) {
        this.bookModel = new BookModel(context.bakeLayer(ModelLayers.BOOK));
    }

    @Override
    public void render(ConstructionAltarBlockEntity altar, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState state = altar.getBlockState();
        if (!(state.getBlock() instanceof ConstructionAltarBlock)) {
            return;
        }
        ItemStack leftBook = altar.getBook();
        ItemStack rightBook = altar.getSecondBook();
        if (leftBook.isEmpty() && rightBook.isEmpty()) {
            return;
        }

        Direction facing = state.getValue(ConstructionAltarBlock.FACING);
        Direction right = facing.getClockWise();
        // Yaw that turns the book to match the altar's facing.
        float blockYaw = -facing.getOpposite().toYRot();

        // Left book sits one block toward the altar's right side, right book over this block
        if (!leftBook.isEmpty()) {
            // A helper offset of 1.0 places this book one block along the altar's clockwise side,
            // so the two books sit over neighbouring blocks.
            renderBook(poseStack, buffer, packedLight, packedOverlay, right, blockYaw, 1.0);
        }
        if (!rightBook.isEmpty()) {
            renderBook(poseStack, buffer, packedLight, packedOverlay, right, blockYaw, 0.0);
        }
    }

    // Draws a single open book hovering over the plate at ``halfOffset`` blocks along ``right`` (+1 = left, 0 = right)
    private void renderBook(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay,
                            Direction right, float blockYaw, double halfOffset) {
        // Push and pop bracket each book so the first book's transforms don't carry over into the
        // second.
        poseStack.pushPose();
        // Hover just above the plate
        poseStack.translate(0.5 + right.getStepX() * halfOffset, PLATE_HEIGHT + SEAT_OFFSET,
                0.5 + right.getStepZ() * halfOffset);

        // Face the same way as the altar
        poseStack.mulPose(Axis.YP.rotationDegrees(blockYaw));

        // Match EnchantTableRenderer: spine along Z, open-book pitch, pivot dropped so the book rests on the plate.
        poseStack.mulPose(Axis.YP.rotationDegrees(90.0f));
        poseStack.mulPose(Axis.ZP.rotationDegrees(BOOK_PITCH));
        // Cancels most of the lift added before rotating, so the tilted pivot lands on the plate
        // instead of floating.
        poseStack.translate(0.0f, -SEAT_OFFSET, 0.0f);

        // Fixed animation values give a constant half-open page pose with no flutter.
        this.bookModel.setupAnim(0.0f, 0.1f, 0.9f, 1.2f);
        VertexConsumer vertex = EnchantTableRenderer.BOOK_LOCATION.buffer(buffer, RenderType::entitySolid);
        this.bookModel.render(poseStack, vertex, packedLight, packedOverlay, 0xFFFFFFFF);
        poseStack.popPose();
    }
}
