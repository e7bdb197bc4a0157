/*
 * Draws the construction altar's baked block model as a pulsing translucent ghost at a marker,
 * copying the marker's facing and part so the ghost matches the piece that goes there. Each frame,
 * the quads for all six faces and the unculled quads are tinted white at the current alpha and
 * written to the entity-translucent buffer over the block atlas.
 */
package com.mivolia.majesticcore.client.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mivolia.majesticcore.content.OrderFurniture;
import com.mivolia.majesticcore.content.block.ConstructionAltarBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarMarkerBlock;
import com.mivolia.majesticcore.content.block.ConstructionAltarMarkerBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Draws a faint, pulsing hologram of the completed construction altar over its marker.
 */
public class ConstructionAltarMarkerRenderer implements BlockEntityRenderer<ConstructionAltarMarkerBlockEntity> {

    private static final float ALPHA_MIN = 0.25f;
    /**
     * The pulse keeps alpha between 0.25 and 0.45: sin at -1 gives 0.25 + 0.2 * 0 = 0.25, and at
     * +1 gives 0.25 + 0.2 * 1 = 0.45.
     */
    private static final float ALPHA_SWING = 0.2f;

    public ConstructionAltarMarkerRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(ConstructionAltarMarkerBlockEntity marker, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        BlockState markerState = marker.getBlockState();
        // Skips drawing when the block is not a marker, since the FACING and PART reads below
        // assume the marker block's properties.
        if (!(markerState.getBlock() instanceof ConstructionAltarMarkerBlock)) {
            return;
        }

        BlockState ghost = OrderFurniture.CONSTRUCTION_ALTAR.get().defaultBlockState()
                .setValue(ConstructionAltarBlock.FACING, markerState.getValue(ConstructionAltarBlock.FACING))
                .setValue(ConstructionAltarBlock.PART, markerState.getValue(ConstructionAltarBlock.PART));

        Minecraft minecraft = Minecraft.getInstance();
        BakedModel model = minecraft.getBlockRenderer().getBlockModel(ghost);

        // Game ticks plus the partial tick, divided by 20, gives seconds; with no level the phase
        // stays at zero, so alpha holds at 0.35.
        float time = marker.getLevel() == null ? 0f : (marker.getLevel().getGameTime() + partialTick) / 20f;
        float alpha = ALPHA_MIN + ALPHA_SWING * (0.5f + 0.5f * Mth.sin(time * 1.6f));

        VertexConsumer vertices = buffer.getBuffer(RenderType.entityTranslucent(TextureAtlas.LOCATION_BLOCKS));
        RandomSource random = RandomSource.create(42L);
        for (Direction direction : Direction.values()) {
            // Reseeding before each getQuads call makes a model with random variants pick the same
            // variant for every face and for the unculled pass.
            random.setSeed(42L);
            for (BakedQuad quad : model.getQuads(ghost, direction, random)) {
                vertices.putBulkData(poseStack.last(), quad, 1f, 1f, 1f, alpha, packedLight, packedOverlay);
            }
        }
        random.setSeed(42L);
        // Quads with a null direction are not tied to any face and are drawn after the six face
        // lists.
        for (BakedQuad quad : model.getQuads(ghost, null, random)) {
            vertices.putBulkData(poseStack.last(), quad, 1f, 1f, 1f, alpha, packedLight, packedOverlay);
        }
    }

    @Override
    public boolean shouldRenderOffScreen(ConstructionAltarMarkerBlockEntity marker) {
        return false;
    }

    @Override
    public AABB getRenderBoundingBox(ConstructionAltarMarkerBlockEntity marker) {
        BlockPos pos = marker.getBlockPos();
        // The culling box spans the marker's block plus half a block above it.
        return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1.0, pos.getY() + 1.5, pos.getZ() + 1.0);
    }

    @Override
    public int getViewDistance() {
        return 128;
    }
}
