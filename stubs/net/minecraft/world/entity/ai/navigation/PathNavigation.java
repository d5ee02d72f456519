// Host stand-in.
package net.minecraft.world.entity.ai.navigation;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
public class PathNavigation {
    private final Mob mob;
    private Entity follow;
    private double targetX, targetZ, speed;
    private boolean active;
    public PathNavigation(Mob mob) { this.mob = mob; }
    public boolean m_5624_(Entity entity, double speed) { follow = entity; this.speed = speed; return active = true; }
    public void moveTo(double x, double z, double speed) { follow = null; targetX = x; targetZ = z; this.speed = speed; active = true; }
    public void m_26573_() { active = false; follow = null; }
    public boolean isDone() { return !active; }
    /**
     * Moves the mob straight toward the target each tick, ignoring blocks; Minecraft follows a
     * computed path and leaves motion to the move control.
     */
    public void tick() {
        if (follow != null) { targetX = follow.m_20185_(); targetZ = follow.m_20189_(); }
        double dx = targetX - mob.m_20185_(), dz = targetZ - mob.m_20189_(), d = Math.sqrt(dx * dx + dz * dz);
        double step = active ? Math.min(mob.m_21051_(Attributes.f_22279_).value() * speed, d - (follow != null ? 1 : 0)) : 0;
        if (step <= 0) { if (follow == null) active = false; mob.m_20334_(0, mob.m_20184_().f_82480_, 0); return; }
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        mob.m_20334_(dx / d * step, mob.m_20184_().f_82480_, dz / d * step);
        mob.m_7678_(mob.m_20185_() + dx / d * step, mob.m_20186_(), mob.m_20189_() + dz / d * step, yaw, mob.getXRot());
        mob.f_20883_ = yaw;
    }
}
