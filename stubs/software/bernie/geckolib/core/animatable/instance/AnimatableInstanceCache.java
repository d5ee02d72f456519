// Host stand-in.
package software.bernie.geckolib.core.animatable.instance;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.animation.*;
public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private AnimatableManager manager;
    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }
    public AnimatableManager getManagerForId(long id) { return manager != null ? manager : (manager = new AnimatableManager(animatable)); }
}
