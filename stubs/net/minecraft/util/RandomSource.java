// Host stand-in.
package net.minecraft.util;
public class RandomSource extends java.util.Random {
    public RandomSource(long seed) { super(seed); }
    public static RandomSource m_216327_() { return new RandomSource(System.nanoTime()); }
    public double m_188500_() { return nextDouble(); }
    public float m_188501_() { return nextFloat(); }
}
