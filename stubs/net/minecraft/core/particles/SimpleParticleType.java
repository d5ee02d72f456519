// Host stand-in: Minecraft.
package net.minecraft.core.particles;
public record SimpleParticleType(String id) {}
