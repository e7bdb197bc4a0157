// Stand-in for GeckoLib 4: one named track of an animatable's animation.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

import org.jetbrains.annotations.Nullable;

/**
 * A named controller whose handler picks, each frame, the animation to play. The stand-in keeps
 * the picked animation instead of posing bones.
 */
public class AnimationController<T extends GeoAnimatable> {

    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    @Nullable
    private RawAnimation currentAnimation;

    /** {@code transitionTickTime} is the blend into a new animation; nothing is blended here. */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        // The animatable argument is dropped here; GeckoLib's controller keeps it for its handler.
        this.name = name;
        this.stateHandler = handler;
    }

    public String getName() {
        return name;
    }

    /** Runs the handler for one frame. */
    public PlayState handleAnimationState(AnimationState<T> state) {
        return stateHandler.handle(state);
    }

    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    /** The animation the handler last set, or null before it set one. */
    @Nullable
    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    /** Picks the animation for a frame. */
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
