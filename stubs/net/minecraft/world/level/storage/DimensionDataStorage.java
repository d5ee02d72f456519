// Host stand-in.
package net.minecraft.world.level.storage;
import java.util.*;
import java.util.function.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.saveddata.*;
public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, CompoundTag> saved;
    public DimensionDataStorage(Map<String, CompoundTag> saved) { this.saved = saved; }
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        return (T) cache.computeIfAbsent(name, n -> saved.containsKey(n) ? load.apply(saved.get(n)) : create.get());
    }
    /**
     * Saves every cached entry, dirty or not; the game writes only dirty ones to disk.
     */
    public Map<String, CompoundTag> save() {
        Map<String, CompoundTag> all = new HashMap<>(saved);
        cache.forEach((name, data) -> all.put(name, data.m_7176_(new CompoundTag())));
        return all;
    }
}
