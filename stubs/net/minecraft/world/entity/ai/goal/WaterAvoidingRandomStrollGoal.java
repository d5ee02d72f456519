// Host stand-in.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
import net.minecraft.world.entity.*;
public class WaterAvoidingRandomStrollGoal extends Goal {
    private final Mob mob;
    private final double speed;
    public WaterAvoidingRandomStrollGoal(Mob mob, double speed) { this.mob = mob; this.speed = speed; m_7021_(EnumSet.of(Flag.MOVE)); }
    @Override public boolean m_8036_() { return mob.m_217043_().nextInt(120) == 0; }
    @Override public boolean m_8045_() { return !mob.getNavigation().isDone(); }
    /**
     * Picks any spot within 10 blocks on x and z, water or not, unlike Minecraft's goal, which
     * prefers land.
     */
    @Override public void m_8056_() { mob.getNavigation().moveTo(mob.m_20185_() + mob.m_217043_().nextInt(21) - 10, mob.m_20189_() + mob.m_217043_().nextInt(21) - 10, speed); }
    @Override public void m_8041_() { mob.getNavigation().m_26573_(); }
}
