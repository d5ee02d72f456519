// Host stand-in.
package net.minecraft.client.renderer.entity;
import net.minecraft.world.entity.*;
public abstract class EntityRenderer<T extends Entity> {
    protected float f_114477_;
    protected EntityRenderer(EntityRendererProvider.Context context) {}
    public float shadowRadius() { return f_114477_; }
    /**
     * Empty here; Minecraft's draws name tags.
     */
    public void render(T entity, float partialTick) {}
}
