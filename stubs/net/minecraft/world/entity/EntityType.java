// Host stand-in.
package net.minecraft.world.entity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class EntityType<T extends Entity> {
    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
    public static final EntityType<Player> PLAYER = new EntityType<>("minecraft:player", null, MobCategory.MISC, 0.6F, 1.8F, 32, 2);
    public final String id;
    public final MobCategory category;
    public final float width, height;
    public final int trackingRange, updateInterval;
    private final EntityFactory<T> factory;
    private EntityType(String id, EntityFactory<T> factory, MobCategory category, float width, float height, int trackingRange, int updateInterval) {
        this.id = id; this.factory = factory; this.category = category; this.width = width; this.height = height;
        this.trackingRange = trackingRange; this.updateInterval = updateInterval;
    }
    /**
     * Calls the factory unchecked, so PLAYER with its null factory throws here; Minecraft's create
     * returns null when no entity is made.
     */
    public T m_20615_(Level level) { return factory.create(this, level); }
    @Override public String toString() { return id; }
    public static final class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F, height = 1.8F;
        private int trackingRange = 5, updateInterval = 3;
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { trackingRange = range; return this; }
        public Builder<T> m_20717_(int interval) { updateInterval = interval; return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(id, factory, category, width, height, trackingRange, updateInterval); }
    }
}
