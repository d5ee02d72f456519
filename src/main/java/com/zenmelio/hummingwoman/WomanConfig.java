/*
 * Builds a single server config spec in a static initializer, grouped into spawning, creature and
 * effects sections by push and pop pairs. Every value handle is assigned once during building, so
 * all of them are final and readable from anywhere. Their contents are only meaningful once the
 * spec has been loaded for a world. The bounds passed to defineInRange limit what each entry may
 * hold; for example, attackDamage tops out at 5.0.
 */
package com.zenmelio.hummingwoman;

import net.minecraftforge.common.ForgeConfigSpec;

public final class WomanConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue NATURAL, HUM, CHASE_HUM, PARTICLES;
    public static final ForgeConfigSpec.IntValue FIRST_NIGHT, INTERVAL, MAX_SPAWNS, WAVE_TICKS, TIMEOUT;
    public static final ForgeConfigSpec.DoubleValue CHANCE, MIN_DISTANCE, MAX_DISTANCE, DETECTION, HEALTH, DAMAGE, RUN_FACTOR;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // Each push must be matched by a pop before the next section is opened, otherwise later
        // keys nest inside the previous group.
        b.comment("Server-authoritative configuration. HP applies to new entities; damage also updates saved entities when loaded.").push("spawning");
        NATURAL = b.comment("Enable scheduled Overworld spawns; also respects doMobSpawning and Peaceful.").define("enabled", true);
        FIRST_NIGHT = b.comment("Day 0 is night 1. First natural appearance.").defineInRange("firstNight", 2, 1, 1_000_000);
        INTERVAL = b.comment("Nights between scheduled appearances: defaults give 2,6,10,14...").defineInRange("intervalNights", 4, 1, 1_000_000);
        CHANCE = b.comment("One persisted probability roll per scheduled night, not per search attempt.").defineInRange("chance", 1.0D, 0.0D, 1.0D);
        MAX_SPAWNS = b.comment("Maximum successful natural spawns per scheduled night, across all players.").defineInRange("maxPerNight", 1, 1, 16);
        MIN_DISTANCE = b.comment("Horizontal distance from EVERY living non-spectator player, including creative.").defineInRange("minimumDistance", 35.0D, 1.0D, 128.0D);
        MAX_DISTANCE = b.comment("Search radius. If smaller than minimumDistance, minimumDistance wins.").defineInRange("maximumDistance", 64.0D, 1.0D, 128.0D);
        b.pop().push("creature");
        DETECTION = b.comment("Initial detection radius in blocks; requires line of sight. Locked targets ignore this radius.").defineInRange("detectionRange", 20.0D, 1.0D, 64.0D);
        WAVE_TICKS = b.comment("20 ticks = 1 second. No movement or damage during this interval.").defineInRange("waveTicks", 120, 20, 1200);
        HEALTH = b.defineInRange("health", 80.0D, 1.0D, 1024.0D);
        DAMAGE = b.comment("Base melee damage, at most 5 points (2.5 hearts on Normal before armor). Old higher values are corrected automatically.").defineInRange("attackDamage", 5.0D, 0.0D, 5.0D);
        // With the default of 1.22, the target speed is 1.22 × 5.612, or about 6.85 blocks per
        // second.
        RUN_FACTOR = b.comment("Relative to an uneffected player sprint on ordinary level ground (5.612 blocks/sec).").defineInRange("sprintMultiplier", 1.22D, 0.1D, 5.0D);
        // The default of 680 ticks is 34 seconds at 20 ticks per second.
        TIMEOUT = b.comment("Loaded, active chase ticks since last actual player damage. Does not run during waving.").defineInRange("despawnTicks", 680, 20, 72000);
        b.pop().push("effects");
        HUM = b.define("normalHumming", true);
        CHASE_HUM = b.define("chaseHumming", true);
        PARTICLES = b.define("despawnParticles", true);
        b.pop();
        // build() has to come after the final pop. The resulting SPEC is what the mod constructor
        // registers with ModLoadingContext.
        SPEC = b.build();
    }

    /**
     * Private constructor: only the static fields are meant to be used.
     */
    private WomanConfig() {}
}
