// Stand-in for Minecraft 1.21.1: the enchanting table's book model (what Majestic Core calls).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;

/** An open book; drawn as its root part. */
public class BookModel {

    private final ModelPart root;

    public BookModel(ModelPart root) {
        this.root = root;
    }

    /** Poses the covers and pages; the stand-in's parts have no cubes to move. */
    public void setupAnim(float time, float rightPageFlipAmount, float leftPageFlipAmount, float bookOpenAmount) {}

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        root.render(poseStack, buffer, packedLight, packedOverlay, colour);
    }
}
