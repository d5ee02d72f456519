// Host stand-in.
package software.bernie.geckolib.core.animation;
import software.bernie.geckolib.core.object.*;
public class AnimationController<T> {
    @FunctionalInterface public interface AnimationStateHandler<A> { PlayState handle(AnimationState<A> state); }
    private final AnimationStateHandler<T> handler;
    public int transitionLength;
    public double animationSpeed = 1;
    public RawAnimation current;
    public int starts;
    private boolean reset;
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.transitionLength = transitionTicks; this.handler = handler;
    }
    public void setTransitionLength(int ticks) { transitionLength = ticks; }
    public void setAnimationSpeed(double speed) { animationSpeed = speed; }
    public void forceAnimationReset() { reset = true; }
    void setAnimation(RawAnimation animation) { if (animation != current || reset) starts++; current = animation; reset = false; }
    /**
     * Only runs the handler and records the chosen animation; unlike GeckoLib, nothing is played
     * or applied to bones.
     */
    public PlayState process(AnimationState<T> state) { state.controller = this; return handler.handle(state); }
}
