// Host stand-in.
package net.minecraft.world.level.chunk;
public interface ChunkSource {
    LevelChunk m_7131_(int x, int z);
}
