// Host stand-in.
package net.minecraft.world.entity;
public enum MobSpawnType { NATURAL, EVENT, SPAWN_EGG }
