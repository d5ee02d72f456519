// Host stand-in.
package software.bernie.geckolib.core.animation;
import java.util.*;
import software.bernie.geckolib.animatable.*;
public class AnimatableManager {
    public final List<AnimationController<?>> controllers = new ArrayList<>();
    public AnimatableManager(GeoEntity animatable) { animatable.registerControllers(new ControllerRegistrar(controllers)); }
    public record ControllerRegistrar(List<AnimationController<?>> controllers) {
        public ControllerRegistrar add(AnimationController<?> controller) { controllers.add(controller); return this; }
    }
}
