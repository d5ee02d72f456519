/*
 * Every 20 game ticks, at the end of a tick on one dimension, the tick handler calls attempt,
 * which spawns at most one entity per call. attempt first checks the config flag, night time,
 * difficulty and a game rule. It then asks the saved SpawnLedger whether this night is due, rolls
 * the chance once, and probes shuffled surface offsets around one anchor player at a time.
 * Per-level Search state in SEARCHES holds the offsets, a round-robin turn and per-player cursors
 * across calls, and the unload handler drops it.
 */
package com.zenmelio.hummingwoman.spawn;

import com.zenmelio.hummingwoman.HummingWoman;
import com.zenmelio.hummingwoman.WomanConfig;
import com.zenmelio.hummingwoman.entity.HummingWomanEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * On scheduled nights, with a configurable chance, spawns a
 * {@link HummingWomanEntity} on the surface at a configured distance from players.
 */
public final class NightSpawner {
    /**
     * The weak keys let a level be collected, and the unload handler also removes it eagerly.
     */
    private static final Map<ServerLevel, Search> SEARCHES =
        new WeakHashMap<>();

    /** Shuffled surface offsets for the current distance band. */
    private static final class Search {
        /**
         * Incremented on each attempt that reaches the probe stage; floorMod keeps the anchor
         * index non-negative even after int overflow.
         */
        int turn;
        /**
         * Starting at -1 makes the first comparison with the configured distances differ, so the
         * offsets get built.
         */
        double min = -1;
        double max = -1;
        List<BlockPos> offsets = List.of();
        /** Per-anchor rotational cursor into {@link #offsets}. */
        final Map<UUID, Integer> cursors = new HashMap<>();
    }

    @SubscribeEvent
    public static void unload(LevelEvent.Unload event) { SEARCHES.remove(event.getLevel()); }

    @SubscribeEvent
    public static void tick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END
            && event.level instanceof ServerLevel level
            && level.m_46472_() == Level.f_46428_
            && level.m_46467_() % 20 == 0)
            attempt(level);
    }

    /** Night is the vanilla night phase, day time 13000 up to 23000. */
    public static boolean nightTime(long dayTime) {
        // floorMod maps negative day times into 0 to 23999, so -1000 gives 23000, which is not
        // night.
        long t = Math.floorMod(dayTime, 24_000L);
        return t >= 13_000L && t < 23_000L;
    }

    public static boolean sufficientlyFar(double x, double z, List<ServerPlayer> players,
                                          double minimum) {
        // Squared distances avoid a square root; a player that fails m_6084_ or passes m_5833_
        // never blocks. An empty list returns true.
        for (ServerPlayer p : players) if (p.m_6084_() && !p.m_5833_()
            && (p.m_20185_() - x) * (p.m_20185_() - x) + (p.m_20189_() - z) * (p.m_20189_() - z)
               < minimum * minimum) return false;
        return true;
    }

    public static void attempt(ServerLevel level) {
        if (!WomanConfig.NATURAL.get() || !nightTime(level.m_46468_())
            || level.m_46791_() == Difficulty.PEACEFUL
            || !level.m_46469_().m_46207_(GameRules.f_46134_)) return;
        // Day time 0 to 23999 is night 1, so 30000 gives night 2.
        long night = Math.floorDiv(level.m_46468_(), 24_000L) + 1;
        SpawnLedger ledger = SpawnLedger.get(level);
        // enter refuses nights earlier than the recorded one, and it resets the counters when a
        // later night begins.
        if (!ledger.enter(night)) return;
        if (!SpawnLedger.scheduled(night, WomanConfig.FIRST_NIGHT.get(), WomanConfig.INTERVAL.get())
            || ledger.spawned >= WomanConfig.MAX_SPAWNS.get()) return;

        List<ServerPlayer> anchors = level.m_6907_().stream()
            .filter(p -> HummingWomanEntity.validPlayer(p, level)).toList();
        if (anchors.isEmpty()) return;
        // The chance is rolled once per night and stored in the ledger, so later attempts that
        // night reuse the same outcome.
        if (!ledger.rolled) {
            ledger.rolled = true;
            ledger.allowed = level.f_46441_.m_188500_() < WomanConfig.CHANCE.get();
            ledger.m_77762_();
        }
        if (!ledger.allowed) return;

        Search search = SEARCHES.computeIfAbsent(level, k -> new Search());
        double minimum = WomanConfig.MIN_DISTANCE.get();
        // The maximum is clamped to at least the minimum, so the band is never inverted.
        double maximum = Math.max(minimum, WomanConfig.MAX_DISTANCE.get());
        // The offsets are rebuilt only when the distances change, and the cursors are cleared
        // because they index the old list.
        if (search.min != minimum || search.max != maximum) {
            search.min = minimum; search.max = maximum; search.cursors.clear();
            List<BlockPos> offsets = new ArrayList<>();
            int r = (int) Math.ceil(maximum);
            for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
                double d = x * x + z * z;
                // The band is widened by one block on each side because offsets are block corners.
                // The probe loop then checks the exact distance from the block centre. For example, min
                // 24 and max 48 keep squared lengths from 529 to 2401.
                if (d >= Math.max(0, minimum - 1) * Math.max(0, minimum - 1)
                    && d <= (maximum + 1) * (maximum + 1)) offsets.add(new BlockPos(x, 0, z));
            }
            // The seed combines m_7328_ with the night of the rebuild, so the same inputs give the
            // same order.
            Collections.shuffle(offsets, new Random(level.m_7328_() ^ night));
            search.offsets = offsets;
        }

        ServerPlayer anchor = anchors.get(Math.floorMod(search.turn++, anchors.size()));
        // Cursors of players who are no longer anchors are dropped, so the map stays bounded by
        // the anchor count.
        search.cursors.keySet().removeIf(id -> anchors.stream()
            .noneMatch(p -> p.m_20148_().equals(id)));
        // Up to 96 offsets are tried per call, and each anchor's cursor wraps modulo the list
        // size, so the next call resumes where this one stopped.
        for (int probe = 0; probe < 96 && !search.offsets.isEmpty(); probe++) {
            int cursor = search.cursors.getOrDefault(anchor.m_20148_(), 0);
            BlockPos offset = search.offsets.get(cursor);
            search.cursors.put(anchor.m_20148_(), (cursor + 1) % search.offsets.size());
            int x = anchor.m_146903_() + offset.m_123341_();
            int z = anchor.m_146907_() + offset.m_123343_();
            double dx = x + 0.5 - anchor.m_20185_(), dz = z + 0.5 - anchor.m_20189_();
            // The maximum is measured from the anchor, but the minimum is checked against every
            // player in the level, not only the anchors.
            if (dx * dx + dz * dz > maximum * maximum
                || !sufficientlyFar(x + 0.5, z + 0.5, level.m_6907_(), minimum)) continue;
            LevelChunk chunk = level.m_7726_().m_7131_(x >> 4, z >> 4);
            if (chunk == null) continue;
            // One above the heightmap top gives the first free block over the surface.
            int y = chunk.m_5885_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x & 15, z & 15) + 1;
            BlockPos pos = new BlockPos(x, y, z);
            BlockPos ground = pos.m_7495_();
            if (!level.m_6857_().m_61937_(pos)
                || !level.m_8055_(ground).m_60783_(level, ground, Direction.UP)
                || level.m_8055_(ground).m_60734_() instanceof LeavesBlock) continue;
            // The box is 0.62 blocks wide, centred in the column, and 2.5 blocks tall.
            AABB box = new AABB(x + 0.19, y, z + 0.19, x + 0.81, y + 2.5, z + 0.81);
            if (!level.m_45772_(box) || level.m_46855_(box)) continue;
            HummingWomanEntity woman = HummingWoman.WOMAN.get().m_20615_(level);
            if (woman == null) return;
            woman.m_7678_(x + 0.5, y, z + 0.5, level.f_46441_.m_188501_() * 360, 0);
            woman.m_6518_(level, level.m_6436_(pos),
                MobSpawnType.EVENT, null, null);
            // The spawn is counted only if the entity was added, and the call returns either way.
            if (level.m_7967_(woman)) {
                ledger.spawned++;
                ledger.m_77762_();
            }
            return;
        }
    }
}
