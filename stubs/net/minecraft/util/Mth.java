// Host stand-in.
package net.minecraft.util;
public final class Mth {
    public static float m_14179_(float delta, float a, float b) { return a + delta * (b - a); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
}
