// Stand-in for Minecraft 1.21.1: where renderers send their geometry (what Majestic Core calls).
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

/**
 * The receiving end of a render type's buffer. The stand-in's buffers record each call (see
 * {@code MultiBufferSource.BufferSource}) instead of building vertex data.
 */
public interface VertexConsumer {

    /** One vertex at ({@code x}, {@code y}, {@code z}) in the given pose. */
    VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z);

    /** A whole baked quad, tinted and faded by the given colour and alpha. */
    void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha,
                     int packedLight, int packedOverlay);
}
