// Stand-in for GeckoLib 4: the block entity renderer for animated blocks, recording instead of drawing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;


/**
 * Draws an animated block from its model. The stand-in draws nothing: each frame it runs the
 * block's controllers and keeps, in {@link #rendered}, the model's three resources and the
 * animation each controller plays.
 */
public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {

    /** Every frame drawn, oldest first. */
    public final List<Rendered> rendered = new ArrayList<>();

    private final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public void render(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLight, int packedOverlay) {
        // One animation state per placed block, keyed by its position
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache()
                .getManagerForId(animatable.getBlockPos().hashCode());
        Map<String, RawAnimation> animations = new LinkedHashMap<>();
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            // Each call runs every handler once, with a state holding only the controller, whereas
            // GeckoLib's state also carries the animatable and partial tick.
            controller.handleAnimationState(new AnimationState<>(controller));
            animations.put(controller.getName(), controller.getCurrentRawAnimation());
        }
        rendered.add(new Rendered(model.getModelResource(animatable), model.getTextureResource(animatable),
                model.getAnimationResource(animatable), animations));
    }

    /** One frame: the resources drawn and, by controller name, the animation it played (or null). */
    public record Rendered(ResourceLocation model, ResourceLocation texture, ResourceLocation animation,
                           Map<String, RawAnimation> animations) {}
}
