// Host stand-in.
package net.minecraft.nbt;
import java.util.*;
/**
 * Holds raw Java values in a map, where Minecraft's tag stores typed tag objects.
 */
public class CompoundTag extends java.util.HashMap<String, Object> {
    public void m_128405_(String k, int v) { put(k, v); }
    public int m_128451_(String k) { return ((Number) getOrDefault(k, 0)).intValue(); }
    public void m_128356_(String k, long v) { put(k, v); }
    public long m_128454_(String k) { return ((Number) getOrDefault(k, 0)).longValue(); }
    public double getDouble(String k) { return ((Number) getOrDefault(k, 0)).doubleValue(); }
    public void m_128379_(String k, boolean v) { put(k, v); }
    public boolean m_128471_(String k) { return Boolean.TRUE.equals(get(k)); }
    public void m_128362_(String k, UUID v) { put(k, v); }
    public UUID m_128342_(String k) { return (UUID) get(k); }
    public boolean m_128403_(String k) { return get(k) instanceof UUID; }
}
