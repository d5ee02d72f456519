/*
 * Per-level saved state under the name hummingwoman_nights records the current night number, its
 * spawn count and whether the chance was rolled and passed. Callers run enter before reading the
 * other fields for a night, because enter resets them when a new night starts.
 */
package com.zenmelio.hummingwoman.spawn;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/** Saved per-level record of the current night's chance roll and spawn count. */
public final class SpawnLedger extends SavedData {
    public long night = -1;
    public int spawned;
    public boolean rolled;
    public boolean allowed;

    public static SpawnLedger get(ServerLevel level) {
        return level.m_8895_().m_164861_(SpawnLedger::load,
            SpawnLedger::new, "hummingwoman_nights");
    }

    public static boolean scheduled(long night, int first, int interval) {
        // With first 3 and interval 2, nights 3, 5 and 7 qualify and night 4 does not.
        return night >= first && (night - first) % interval == 0;
    }

    public boolean enter(long currentNight) {
        // A night earlier than the recorded one leaves the ledger untouched.
        if (currentNight < this.night) return false;
        if (currentNight > this.night) {
            this.night = currentNight;
            this.spawned = 0;
            this.rolled = false;
            this.allowed = false;
            m_77762_();
        }
        return true;
    }

    public static SpawnLedger load(CompoundTag tag) {
        SpawnLedger d = new SpawnLedger();
        d.night = tag.m_128454_("Night");
        d.spawned = tag.m_128451_("Spawned");
        d.rolled = tag.m_128471_("Rolled");
        d.allowed = tag.m_128471_("Allowed");
        return d;
    }

    @Override public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("Night", night);
        tag.m_128405_("Spawned", spawned);
        tag.m_128379_("Rolled", rolled);
        tag.m_128379_("Allowed", allowed);
        return tag;
    }
}
