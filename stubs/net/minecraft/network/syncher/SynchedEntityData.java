// Host stand-in.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> IDS = new HashMap<>();
    private final Map<Integer, Object> values = new HashMap<>();
    /**
     * Numbers ids per owner class from zero, whereas Minecraft continues after the superclass's
     * ids.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, Class<T> serializer) {
        return new EntityDataAccessor<>(IDS.merge(owner, 1, Integer::sum) - 1, serializer);
    }
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key.id(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id());
    }
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { values.put(key.id(), value); }
    @SuppressWarnings("unchecked") public <T> T m_135370_(EntityDataAccessor<T> key) { return (T) values.get(key.id()); }
    public void copyFrom(SynchedEntityData other) { values.putAll(other.values); }
}
