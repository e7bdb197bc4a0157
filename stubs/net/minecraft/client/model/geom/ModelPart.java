// Stand-in for Minecraft 1.21.1: a baked model part.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

/**
 * A part baked from a model layer. It has no cubes in the stand-in: rendering sends one vertex at
 * the part's origin, which records where and into which buffer the part was drawn.
 */
public final class ModelPart {

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        buffer.addVertex(poseStack.last(), 0.0f, 0.0f, 0.0f);
    }
}
