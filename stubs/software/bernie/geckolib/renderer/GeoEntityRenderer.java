// Host stand-in.
package software.bernie.geckolib.renderer;
import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.core.animatable.model.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.model.data.*;
public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    protected final GeoModel<T> model;
    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context); this.model = model; }
    public GeoModel<T> getGeoModel() { return model; }
    private JsonObject animations;
    /**
     * Draws nothing: the first call loads the animation, texture and model files, then each call
     * zeroes bone rotations, runs every controller and checks that its animation names exist,
     * while GeckoLib renders the model.
     */
    @SuppressWarnings("unchecked") @Override public void render(T entity, float partialTick) {
        if (animations == null) {
            ResourceManager resources = Minecraft.m_91087_().m_91098_();
            animations = resources.json(model.getAnimationResource(entity)).getAsJsonObject("animations");
            resources.require(model.getTextureResource(entity));
            for (JsonElement bone : resources.json(model.getModelResource(entity)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones")) {
                String name = bone.getAsJsonObject().get("name").getAsString();
                model.getAnimationProcessor().bones.put(name, new CoreGeoBone(name));
            }
        }
        for (CoreGeoBone bone : model.getAnimationProcessor().bones.values()) { bone.setRotX(0); bone.setRotY(0); bone.setRotZ(0); }
        AnimationState<T> state = new AnimationState<>(entity.m_20184_().m_165924_() > 0.01, partialTick);
        if (entity instanceof LivingEntity l) state.setData(DataTickets.ENTITY_MODEL_DATA, new EntityModelData(l.f_20885_ - l.f_20883_, l.getXRot()));
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.hashCode()).controllers) {
            ((AnimationController<T>) controller).process(state);
            for (RawAnimation.Stage stage : controller.current.stages)
                if (!animations.has(stage.name())) throw new IllegalStateException("No animation " + stage.name() + " in " + model.getAnimationResource(entity));
        }
        model.setCustomAnimations(entity, entity.hashCode(), state);
    }
}
