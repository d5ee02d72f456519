// Host stand-in.
package net.minecraft.world.entity;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final PathNavigation f_21344_ = new PathNavigation(this);
    private final LookControl look = new LookControl(this);
    private final JumpControl jump = new JumpControl();
    protected int f_21364_ = 5;
    private LivingEntity target;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); if (!level.f_46443_) m_8099_(); }
    protected void m_8099_() {}
    public PathNavigation getNavigation() { return f_21344_; }
    public LookControl m_21563_() { return look; }
    public JumpControl m_21569_() { return jump; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public LivingEntity m_5448_() { return target; }
    /**
     * Deals only the attack-damage attribute, with no knockback or enchantment effects as
     * Minecraft applies.
     */
    public boolean m_7327_(Entity target) { return target instanceof LivingEntity l && l.hurt((float) m_21051_(Attributes.f_22281_).value()); }
    public SpawnGroupData m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { return data; }
    @Override public void m_8107_() {
        if (m_9236_().f_46443_) return;
        if (m_8028_() && m_9236_().m_46791_() == Difficulty.PEACEFUL) { m_146870_(); return; }
        f_21345_.tick(); m_8024_(); f_21344_.tick();
    }
    protected void m_8024_() {}
    public boolean m_6785_(double distanceSq) { return true; }
    protected boolean m_8028_() { return false; }
    public int m_8132_() { return 75; }
}
