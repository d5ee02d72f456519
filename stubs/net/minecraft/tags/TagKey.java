// Host stand-in: Minecraft.
package net.minecraft.tags;
public record TagKey<T>(String id) {}
