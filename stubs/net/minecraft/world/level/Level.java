// Host stand-in.
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;
public class Level implements BlockGetter {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_;
    public final long seed;
    public final Map<BlockPos, BlockState> blocks;
    public final GameRules rules;
    public final List<Entity> entities = new ArrayList<>();
    protected final List<Player> players = new ArrayList<>();
    public ResourceKey<Level> dimension = f_46428_;
    public Difficulty difficulty = Difficulty.NORMAL;
    public long gameTime, dayTime;
    private final WorldBorder border = new WorldBorder(59999968);
    protected Level(boolean client, long seed, Map<BlockPos, BlockState> blocks, GameRules rules) {
        f_46443_ = client; this.seed = seed; f_46441_ = new RandomSource(seed); this.blocks = blocks; this.rules = rules;
    }
    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    public long m_46468_() { return dayTime; }
    public long m_7328_() { return seed; }
    public ResourceKey<Level> m_46472_() { return dimension; }
    public Difficulty m_46791_() { return difficulty; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(difficulty); }
    public GameRules m_46469_() { return rules; }
    public WorldBorder m_6857_() { return border; }
    public List<? extends Player> m_6907_() { return players; }
    public Player m_46003_(UUID id) { return players.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
    /**
     * Unset positions read as stone at y 63 or below and air above, instead of coming from loaded
     * chunks as in Minecraft.
     */
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, (pos.y() <= 63 ? Block.STONE : Block.AIR).state); }
    public boolean m_45772_(AABB box) { return !any(box, b -> b.collides); }
    public boolean m_46855_(AABB box) { return any(box, b -> b.liquid); }
    private boolean any(AABB box, Predicate<Block> test) {
        for (int x = (int) Math.floor(box.f_82288_); x < box.f_82291_; x++) for (int y = (int) Math.floor(box.f_82289_); y < box.f_82292_; y++)
            for (int z = (int) Math.floor(box.f_82290_); z < box.f_82293_; z++) if (test.test(m_8055_(new BlockPos(x, y, z)).m_60734_())) return true;
        return false;
    }
    public HitResult m_45547_(ClipContext clip) {
        Vec3 a = clip.from, b = clip.to;
        // Samples the segment every 0.05 blocks, so a thin corner crossing can be missed;
        // Minecraft walks every block the ray passes through.
        int steps = (int) Math.ceil(Math.sqrt(Math.pow(b.f_82479_ - a.f_82479_, 2) + Math.pow(b.f_82480_ - a.f_82480_, 2) + Math.pow(b.f_82481_ - a.f_82481_, 2)) / 0.05);
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            BlockPos pos = BlockPos.containing(a.f_82479_ + (b.f_82479_ - a.f_82479_) * t, a.f_82480_ + (b.f_82480_ - a.f_82480_) * t, a.f_82481_ + (b.f_82481_ - a.f_82481_) * t);
            if (!pos.equals(last) && !clip.m_45694_(m_8055_(pos), this, pos).isEmpty()) return new HitResult(HitResult.Type.BLOCK);
            last = pos;
        }
        return new HitResult(HitResult.Type.MISS);
    }
    public boolean m_7967_(Entity entity) {
        // Adds the entity before posting the event and ignores cancellation, unlike Forge, where a
        // canceled EntityJoinLevelEvent keeps the entity out.
        if (entity instanceof Player p) players.add(p); else entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return true;
    }
    public void tick() {
        if (!f_46443_) { gameTime++; dayTime++; }
        for (Entity e : List.copyOf(entities)) if (!e.m_213877_()) e.tick();
        entities.removeIf(Entity::m_213877_);
    }
}
