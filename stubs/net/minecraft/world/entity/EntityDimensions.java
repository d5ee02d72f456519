// Host stand-in.
package net.minecraft.world.entity;
public record EntityDimensions(float width, float height) {}
