// Host stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Entity {
    private final EntityType<?> type;
    private final RandomSource random;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot, xRot, stepHeight;
    private Vec3 delta = new Vec3(0, 0, 0);
    private boolean removed, silent;
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    protected Entity(EntityType<?> type, Level level) {
        // The entity's random is seeded from the level's random, so a fixed level seed repeats it;
        // Minecraft gives each entity a freshly created source.
        this.type = type; this.level = level; random = new RandomSource(level.f_46441_.nextLong()); f_19804_ = new SynchedEntityData(); m_8097_();
    }
    protected void m_8097_() {}
    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146907_() { return (int) Math.floor(z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_7678_(double x, double y, double z, float yaw, float pitch) { setPos(x, y, z); yRot = yaw; xRot = pitch; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float pitch) { xRot = pitch; }
    public Vec3 m_20184_() { return delta; }
    public void m_20334_(double dx, double dy, double dz) { delta = new Vec3(dx, dy, dz); }
    public void m_5997_(double dx, double dy, double dz) { m_20334_(delta.f_82479_ + dx, delta.f_82480_ + dy, delta.f_82481_ + dz); }
    public float m_20205_() { return type.width; }
    public AABB m_20191_() { double w = type.width / 2.0; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public double m_20280_(Entity o) { return (o.x - x) * (o.x - x) + (o.y - y) * (o.y - y) + (o.z - z) * (o.z - z); }
    protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.height() * 0.85F; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_6431_(Pose.STANDING, new EntityDimensions(type.width, type.height)), z); }
    public RandomSource m_217043_() { return random; }
    public void m_274367_(float height) { stepHeight = height; }
    /**
     * Checks only the block at the feet position, while Minecraft tracks fluid over the whole
     * bounding box during each tick.
     */
    public boolean m_20069_() { return level.m_8055_(BlockPos.containing(x, y, z)).m_60734_().liquid; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public void m_20225_(boolean silent) { this.silent = silent; }
    public boolean m_20067_() { return silent; }
    public boolean m_5833_() { return false; }
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    /**
     * Only counts ticks here; Minecraft's base tick also updates fluid, fire and portal state.
     */
    public void tick() { f_19797_++; }
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put("id", type); tag.put("X", x); tag.put("Y", y); tag.put("Z", z); tag.put("Yaw", yRot); tag.m_128362_("UUID", uuid);
        m_7380_(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z")); yRot = (float) tag.getDouble("Yaw"); uuid = tag.m_128342_("UUID");
        m_7378_(tag);
    }
    public void copyFrom(Entity o) { setPos(o.x, o.y, o.z); yRot = o.yRot; xRot = o.xRot; delta = o.delta; f_19804_.copyFrom(o.f_19804_); }
}
