// Stand-in for Minecraft 1.21.1: block models by state (what Majestic Core calls).
package net.minecraft.client.renderer.block;

import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

/** Looks block models up. No model files are baked in the stand-in. */
public class BlockRenderDispatcher {

    /** Every state's model is a plain cube: one quad on each side and none unculled. */
    public BakedModel getBlockModel(BlockState state) {
        return (modelState, side, random) -> side == null ? List.of() : List.of(new BakedQuad(side));
    }
}
