// Host stand-in.
package net.minecraft.world.entity.ai.control;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public class LookControl {
    private final Mob mob;
    public LookControl(Mob mob) { this.mob = mob; }
    /**
     * Turns the head at once; Minecraft stores the target and turns gradually in its tick.
     */
    public void m_24960_(Entity entity, float yawMax, float pitchMax) {
        Vec3 a = mob.m_146892_(), b = entity.m_146892_();
        double dx = b.f_82479_ - a.f_82479_, dy = b.f_82480_ - a.f_82480_, dz = b.f_82481_ - a.f_82481_;
        mob.f_20885_ = turn(mob.f_20883_, turn(mob.f_20885_, (float) Math.toDegrees(Math.atan2(dz, dx)) - 90, yawMax), mob.m_8132_());
        mob.setXRot(turn(mob.getXRot(), (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))), pitchMax));
    }
    private static float turn(float from, float to, float max) { return from + Math.max(-max, Math.min(max, ((to - from) % 360 + 540) % 360 - 180)); }
}
