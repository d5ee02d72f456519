// Host stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes;
    private float health, speed, zza, xxa;
    public float f_20883_, f_20885_;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level); attributes = AttributeSupplier.TYPES.get(type).instances(); health = m_21233_();
    }
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).value(); }
    /**
     * Always 0 in this stub, while Minecraft returns the stored absorption amount.
     */
    public float m_6103_() { return 0; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public boolean hurt(float amount) {
        if (!m_6084_()) return false;
        m_21153_(health - amount);
        return true;
    }
    public boolean m_142582_(Entity other) {
        return m_9236_().m_45547_(new ClipContext(m_146892_(), other.m_146892_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }
    public void m_7910_(float speed) { this.speed = speed; }
    public void m_21564_(float forward) { zza = forward; }
    public void m_21570_(float strafe) { xxa = strafe; }
    public void m_8107_() {}
    @Override public void tick() { super.tick(); m_8107_(); }
    @Override public void m_7380_(CompoundTag tag) { tag.put("Health", health); }
    @Override public void m_7378_(CompoundTag tag) { health = (float) tag.getDouble("Health"); }
    @Override public void copyFrom(Entity o) {
        super.copyFrom(o);
        if (o instanceof LivingEntity l) { health = l.health; f_20883_ = l.f_20883_; f_20885_ = l.f_20885_; }
    }
}
