// Host stand-in.
package software.bernie.geckolib.model;
import net.minecraft.resources.*;
import software.bernie.geckolib.core.animation.*;
public abstract class GeoModel<T> {
    private final AnimationProcessor processor = new AnimationProcessor();
    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {}
    public AnimationProcessor getAnimationProcessor() { return processor; }
}
