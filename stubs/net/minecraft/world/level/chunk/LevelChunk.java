// Host stand-in.
package net.minecraft.world.level.chunk;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.*;
public record LevelChunk(Level level, int x, int z) {
    public int m_5885_(Heightmap.Types type, int localX, int localZ) {
        // Scans a fixed range, unlike the game, which reads a stored heightmap.
        for (int y = 319; y >= -64; y--) {
            Block b = level.m_8055_(new BlockPos(x * 16 + localX, y, z * 16 + localZ)).m_60734_();
            if ((b.collides || b.liquid) && !(type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && b instanceof LeavesBlock)) return y;
        }
        return -65;
    }
}
