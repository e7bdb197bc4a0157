// Stand-in for GeckoLib 4: what an animation handler decides.
package software.bernie.geckolib.animation;

/** Whether a controller goes on playing. */
public enum PlayState {
    /**
     * Only CONTINUE exists here; GeckoLib also has STOP.
     */
    CONTINUE
}
