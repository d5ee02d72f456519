// Host stand-in.
package net.minecraft.core.particles;
public final class ParticleTypes {
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("minecraft:poof");
}
