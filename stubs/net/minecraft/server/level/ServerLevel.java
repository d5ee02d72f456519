// Host stand-in.
package net.minecraft.server.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.storage.*;
public class ServerLevel extends Level {
    private final DimensionDataStorage storage;
    public ServerLevel(long seed, Map<BlockPos, BlockState> blocks, GameRules rules, Map<String, CompoundTag> saved) {
        super(false, seed, blocks, rules); storage = new DimensionDataStorage(saved);
    }
    @SuppressWarnings("unchecked") @Override public List<ServerPlayer> m_6907_() { return (List<ServerPlayer>) (List<?>) players; }
    public DimensionDataStorage m_8895_() { return storage; }
    public ChunkSource m_7726_() { return (x, z) -> new LevelChunk(this, x, z); }
    /**
     * Prints a line and returns count instead of sending particle packets to players, as Minecraft
     * does, returning how many received them.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("particles %s x%d at %.1f %.1f %.1f%n", type.id(), count, x, y, z);
        return count;
    }
}
