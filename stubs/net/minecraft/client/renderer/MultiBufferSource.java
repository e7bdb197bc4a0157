// Stand-in for Minecraft 1.21.1: the buffers renderers draw into, one per render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/** Hands out a buffer for each render type. */
public interface MultiBufferSource {

    VertexConsumer getBuffer(RenderType renderType);

    /**
     * A recording buffer source: every vertex and quad sent to any of its buffers is kept, in
     * order, with its render type and where the pose put it.
     */
    class BufferSource implements MultiBufferSource {

        /** What was drawn, oldest first. */
        public final List<Drawn> drawn = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            return new VertexConsumer() {
                @Override
                public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
                    drawn.add(new Drawn(renderType, pose.pose().transformPosition(x, y, z, new Vector3f()), null, 1.0f));
                    return this;
                }

                @Override
                public void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue,
                                        float alpha, int packedLight, int packedOverlay) {
                    // A quad is recorded at the pose's origin
                    drawn.add(new Drawn(renderType, pose.pose().transformPosition(0.0f, 0.0f, 0.0f, new Vector3f()),
                            quad, alpha));
                }
            };
        }

        /**
         * One vertex ({@code quad} null) or one quad sent to the buffer of {@code renderType},
         * at world-relative position {@code at}, with its alpha (1 for a vertex).
         */
        public record Drawn(RenderType renderType, Vector3f at, @Nullable BakedQuad quad, float alpha) {}
    }
}
