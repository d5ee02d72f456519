/*
 * JUnit tests that build a fresh host world per scenario, drive it with text commands and check
 * registration, config files, spawning rules, the creature's modes and strikes, persistence across
 * restart, renderer poses and sounds. world writes or deletes the server config before
 * construction so loadConfig sees it, and it unpauses the client, since Minecraft is one static
 * instance shared by every test. Registration happens once per JVM, so all tests read the same
 * registries while each gets its own level. run captures printed output and keeps only sound and
 * particle lines for assertions.
 */
package com.zenmelio.hummingwoman;

import static org.junit.jupiter.api.Assertions.*;

import com.zenmelio.hummingwoman.client.WomanRenderer;
import com.zenmelio.hummingwoman.entity.HummingWomanEntity;
import host.Example;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animation.AnimationController;

class HummingWomanTest {
    /**
     * The same path the host loads for this mod, so writing it before world or restart changes
     * what is read.
     */
    static final Path FILE = Example.CONFIG.resolve("hummingwoman-server.toml");

    /**
     * Null deletes the file so defaults are used; one tick runs before the host is returned.
     */
    static Example world(String config) throws Exception {
        Files.createDirectories(Example.CONFIG);
        if (config == null) Files.deleteIfExists(FILE); else Files.writeString(FILE, config);
        Minecraft.m_91087_().paused = false;
        Example x = new Example();
        x.run("tick 1");
        return x;
    }
    /**
     * System.out is restored in finally, even if a command throws.
     */
    static List<String> run(Example x, String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text, true));
        try { for (String c : commands) x.run(c); } finally { System.setOut(out); }
        return text.toString().lines().filter(l -> l.startsWith("sound") || l.startsWith("particles")).toList();
    }
    /**
     * Assumes she is the first entity; players are not in this list in these tests, so after one
     * spawn she is the only one.
     */
    static HummingWomanEntity woman(Example x) { return (HummingWomanEntity) x.level.entities.get(0); }
    static LivingEntity steve(Example x) { return x.level.m_6907_().get(0); }
    static ResourceLocation id(String path) { return new ResourceLocation("hummingwoman", path); }
    /**
     * Stops after 2000 ticks without failing; the assertion that follows catches a state that was
     * never reached.
     */
    static void tickUntil(Example x, java.util.function.BooleanSupplier done) { for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) x.run("tick 1"); }

    @Test void loadingRegistersTheWomanHerEggSoundsAttributesAndClientParts() throws Exception {
        Example x = world(null);
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(id("humming_woman"));
        assertInstanceOf(HummingWomanEntity.class, type.m_20615_(x.level));
        assertEquals(List.of(MobCategory.MONSTER, 0.62F, 2.5F), List.of(type.category, type.width, type.height));
        ForgeSpawnEggItem egg = (ForgeSpawnEggItem) ForgeRegistries.ITEMS.get(id("humming_woman_spawn_egg"));
        assertEquals(List.of(type, 0x242220, 0xB6A28F), List.of(egg.getType(), egg.getColor(0), egg.getColor(1)));
        // Sound ids must be registered in exactly this order.
        assertEquals(List.of(id("hum"), id("wave"), id("chase_start"), id("chase_hum")), List.copyOf(ForgeRegistries.SOUND_EVENTS.keySet()));
        Map<Attribute, Double> attributes = AttributeSupplier.TYPES.get(type).base();
        // Expected base values of four attributes in this order; the fifth is compared below with
        // a 0.001 tolerance.
        assertEquals(List.of(80.0, 64.0, 5.0, 0.35), List.of(attributes.get(Attributes.f_22276_), attributes.get(Attributes.f_22277_), attributes.get(Attributes.f_22281_), attributes.get(Attributes.f_22278_)));
        assertEquals(0.398, attributes.get(Attributes.f_22279_), 0.001);
        assertEquals(List.of(egg), Example.TABS.get(CreativeModeTabs.f_256731_));
        assertEquals(List.of(), Example.TABS.get(CreativeModeTabs.COMBAT));
        WomanRenderer renderer = (WomanRenderer) Example.renderers.renderers.get(type).m_174009_(new EntityRendererProvider.Context());
        assertEquals(0.36F, renderer.shadowRadius());
        assertEquals(1, Example.reloads.listeners.size());
    }

    /**
     * The first run writes the defaults file; the second supplies a non-number health and an
     * attack damage of 9.0, both read back as defaults, with 5.0 also written into the file.
     */
    @Test void configIsWrittenWithDefaultsAndReadBackWithWrongValuesAsDefaults() throws Exception {
        world(null);
        String text = Files.readString(FILE);
        for (String s : List.of("[spawning]", "[creature]", "[effects]", "#Day 0 is night 1. First natural appearance.", "firstNight = 2", "despawnTicks = 680", "chaseHumming = true"))
            assertTrue(text.contains(s), s);
        world("[spawning]\nfirstNight = 3\n[creature]\nattackDamage = 9.0\nhealth = \"lots\"\nwaveTicks = 40\n");
        assertEquals(List.of(3, 4, 40), List.of(WomanConfig.FIRST_NIGHT.get(), WomanConfig.INTERVAL.get(), WomanConfig.WAVE_TICKS.get()));
        assertEquals(List.of(5.0, 80.0), List.of(WomanConfig.DAMAGE.get(), WomanConfig.HEALTH.get()));
        assertTrue(Files.readString(FILE).contains("attackDamage = 5.0"));
    }

    /**
     * Day time 37000 is a scheduled night under the default config; the nearest player, measured
     * horizontally, must be 35 to 64 blocks away, and 400 more ticks must not add a second woman.
     */
    @Test void aScheduledNightBringsOneWomanFarFromEveryPlayerAndNearHerAnchor() throws Exception {
        Example x = world(null);
        x.run("player alex 40 64 0");
        x.run("time 37000");
        x.run("tick 20");
        HummingWomanEntity w = woman(x);
        double near = x.level.m_6907_().stream().mapToDouble(p -> Math.hypot(p.m_20185_() - w.m_20185_(), p.m_20189_() - w.m_20189_())).min().orElseThrow();
        assertTrue(near >= 35 && near <= 64, "distance " + near);
        assertEquals(64, w.m_20186_());
        x.run("tick 400");
        assertEquals(1, x.level.entities.size());
    }

    @Test void nothingAppearsByDayOnUnscheduledNightsOrWhenSpawningIsOff() throws Exception {
        // Each setup gets its own world; time 37000 is set first so the day and early-night setups
        // override it, and the empty setup runs with spawning disabled in the config.
        for (String setup : List.of("time 1000", "time 13000", "difficulty peaceful", "gamerule doMobSpawning false", "")) {
            Example x = world(setup.isEmpty() ? "[spawning]\nenabled = false\n" : null);
            x.run("time 37000");
            x.run(setup);
            x.run("tick 100");
            assertEquals(List.of(), x.level.entities, setup);
        }
        Example x = world(null);
        // Same night as before, but with the level set to the nether dimension.
        x.level.dimension = new ResourceKey<>(new ResourceLocation("minecraft", "the_nether"));
        x.run("time 37000");
        x.run("tick 100");
        assertEquals(List.of(), x.level.entities);
    }

    /**
     * Spawns once at 61000, restarts, then revisits an earlier night and the same night; exactly
     * one woman must exist at the end.
     */
    @Test void theNightLedgerKeepsItsCountAcrossRestartsAndIgnoresEarlierNights() throws Exception {
        Example x = world("[spawning]\nfirstNight = 1\nintervalNights = 1\n");
        for (String c : List.of("time 61000", "tick 40", "restart", "tick 200", "time 37000", "tick 200", "time 61000", "tick 200")) x.run(c);
        assertEquals(1, x.level.entities.size());
    }

    /**
     * An egg at 10 64 0 places her at block centre 10.5, 64, 0.5; she waves in place facing 90
     * degrees, then chases and strikes.
     */
    @Test void eggWomanWavesThenChasesAndStrikesEvery26TicksUntilSteveDies() throws Exception {
        Example x = world(null);
        x.run("egg 10 64 0");
        HummingWomanEntity w = woman(x);
        assertEquals(List.of(10.5, 64.0, 0.5), List.of(w.m_20185_(), w.m_20186_(), w.m_20189_()));
        x.run("tick 5");
        assertEquals(HummingWomanEntity.WAVE, w.mode());
        assertEquals(steve(x).m_20148_(), w.lockedTargetId());
        double waveX = w.m_20185_();
        x.run("tick 100");
        assertEquals(waveX, w.m_20185_());
        // Normalises yaw into 0 to 360 first, so for example -270 becomes 90, and compares within
        // 5 degrees.
        assertEquals(90, (w.getYRot() % 360 + 360) % 360, 5);
        tickUntil(x, () -> w.mode() == HummingWomanEntity.CHASE);
        assertEquals(w.modeStart(), x.level.gameTime);
        List<Long> hits = new ArrayList<>();
        // Each tick compares steve's health with the last value; every drop must be 5 and land 8
        // ticks after the strike began. Starting from 20 health this gives four hits, the last two
        // gaps being 26 ticks.
        for (float health = 20; steve(x).m_6084_(); health = steve(x).m_21223_()) {
            x.run("tick 1");
            if (steve(x).m_21223_() < health) { hits.add(x.level.gameTime); assertEquals(health - 5, steve(x).m_21223_()); assertEquals(8, x.level.gameTime - w.strikeStart()); }
        }
        assertEquals(4, hits.size());
        assertEquals(List.of(26L, 26L), List.of(hits.get(2) - hits.get(1), hits.get(3) - hits.get(2)));
        x.run("tick 1");
        assertEquals(HummingWomanEntity.ROAM, w.mode());
    }

    /**
     * A stone column at x 5 stands between her at 10 and steve at 0; glass there must not block
     * her sight, while creative mode keeps her roaming.
     */
    @Test void sheSeesThroughGlassButNotStoneAndIgnoresCreativePlayers() throws Exception {
        Example x = world(null);
        for (int y = 64; y < 68; y++) x.run("setblock 5 " + y + " 0 stone");
        x.run("egg 10 64 0");
        x.run("tick 20");
        assertEquals(HummingWomanEntity.ROAM, woman(x).mode());
        for (int y = 64; y < 68; y++) x.run("setblock 5 " + y + " 0 glass");
        x.run("gamemode steve creative");
        x.run("tick 20");
        assertEquals(HummingWomanEntity.ROAM, woman(x).mode());
        x.run("gamemode steve survival");
        x.run("tick 20");
        assertEquals(HummingWomanEntity.WAVE, woman(x).mode());
    }

    /**
     * Steve stands on a stone pillar out of reach, so with short wave and despawn times she must
     * vanish in a 32-count poof within 200 ticks; then a chase under defaults must end at once
     * when the target turns creative.
     */
    @Test void sheVanishesInAPuffWhenNoHitLandsAndGivesUpOnACreativeTarget() throws Exception {
        Example x = world("[creature]\nwaveTicks = 20\ndespawnTicks = 100\n");
        for (int y = 64; y < 70; y++) x.run("setblock 0 " + y + " 0 stone");
        x.run("player steve 0.5 70 0.5");
        x.run("egg 10 64 0");
        HummingWomanEntity w = woman(x);
        assertTrue(run(x, "tick 200").stream().anyMatch(l -> l.startsWith("particles minecraft:poof x32")));
        assertTrue(w.m_213877_());
        x = world(null);
        x.run("egg 10 64 0");
        w = woman(x);
        x.run("tick 130");
        assertEquals(HummingWomanEntity.CHASE, w.mode());
        x.run("gamemode steve creative");
        x.run("tick 1");
        assertEquals(List.of(HummingWomanEntity.ROAM, false), List.of(w.mode(), w.lockedTargetId() != null));
    }

    /**
     * After 50 ticks she is waving; the restart must keep mode, target and start tick, apply the
     * 3.0 damage from the edited file and start the chase 120 ticks after the wave began.
     */
    @Test void restartKeepsHerWaveCountdownAndTargetAndTakesTheConfigDamage() throws Exception {
        Example x = world(null);
        x.run("egg 10 64 0");
        x.run("tick 50");
        long waveStart = woman(x).modeStart();
        Files.writeString(FILE, "[creature]\nattackDamage = 3.0\n");
        x.run("restart");
        HummingWomanEntity w = woman(x);
        assertEquals(List.of(HummingWomanEntity.WAVE, steve(x).m_20148_(), waveStart), List.of(w.mode(), w.lockedTargetId(), w.modeStart()));
        assertEquals(3.0, w.m_21051_(Attributes.f_22281_).value());
        tickUntil(x, () -> w.mode() == HummingWomanEntity.CHASE);
        assertEquals(waveStart + 120, x.level.gameTime);
    }

    /**
     * A 240-tick wave keeps her waving while the clip file is edited on disk.
     */
    @Test void theRendererPosesHerWaveAndStrikeAndReadsTheClipsAgainOnReload() throws Exception {
        Example x = world("[creature]\nwaveTicks = 240\n");
        x.run("setblock 0 63 0 air");
        x.run("player steve 0.5 63 0.5");
        x.run("egg 10 64 0");
        tickUntil(x, () -> woman(x).mode() == HummingWomanEntity.WAVE);
        HummingWomanEntity copy = (HummingWomanEntity) x.copies.get(woman(x));
        AnimationController<?> body = copy.getAnimatableInstanceCache().getManagerForId(0).controllers.get(0);
        var bones = ((WomanRenderer) x.renderer.get(copy.getType())).getGeoModel().getAnimationProcessor().bones;
        // Checks the client copy's controller, since only copies are rendered.
        assertEquals(List.of("animation.humming_woman.wave", 0.5), List.of(body.current.stages.get(0).name(), body.animationSpeed));
        x.run("tick 40");
        assertEquals(Math.toRadians(150), bones.get("right_arm").getRotZ(), 1e-4);
        Path clip = Path.of(Minecraft.m_91087_().m_91098_().require(id("animations/humming_woman.animation.json")).url().getPath());
        String original = Files.readString(clip);
        try {
            // Editing the clip changes nothing until reload; after reload the arm reads 90
            // degrees.
            Files.writeString(clip, original.replace("[0, 0, 150]", "[0, 0, 90]"));
            x.run("tick 80");
            assertEquals(Math.toRadians(150), bones.get("right_arm").getRotZ(), 1e-4);
            x.run("reload");
            x.run("tick 1");
            assertEquals(Math.toRadians(90), bones.get("right_arm").getRotZ(), 0.01);
            // Replaces a keyframe object with a bare array; the test expects the bone to read 0
            // after reload.
            Files.writeString(clip, original.replace("\"3.0\": {\"vector\": [0, 0, 150]}", "\"3.0\": [0, 0, 150]"));
            x.run("reload");
            x.run("tick 1");
            assertEquals(0, bones.get("right_arm").getRotZ());
        } finally {
            Files.writeString(clip, original);
            x.run("reload");
        }
        tickUntil(x, copy::striking);
        assertEquals("animation.humming_woman.attack", body.current.stages.get(0).name());
        assertEquals(Math.toRadians(25), bones.get("head").getRotX(), 1e-4);
        long first = copy.strikeStart();
        int starts = body.starts;
        // A new strike must restart the attack animation, raising the controller's start count.
        tickUntil(x, () -> copy.striking() && copy.strikeStart() != first);
        assertTrue(body.starts > starts && body.current.stages.get(0).name().endsWith("attack"));
    }

    /**
     * Under the default config the order is hum, then wave, then chase start and chase hum. While
     * paused, removing her prints nothing, because sounds are only ticked when unpaused; unpausing
     * stops both chase sounds. With both hum options off, only wave and chase start play.
     */
    @Test void herSoundsFollowHerModesAndWaitWhileThePauseHolds() throws Exception {
        Example x = world(null);
        assertEquals(List.of("sound start hummingwoman:hum (loop)", "sound stop hummingwoman:hum", "sound start hummingwoman:wave",
            "sound stop hummingwoman:wave", "sound start hummingwoman:chase_start", "sound start hummingwoman:chase_hum (loop)"), run(x, "egg 10 64 0", "tick 140"));
        x.run("pause on");
        woman(x).m_146870_();
        assertEquals(List.of(), run(x, "tick 5"));
        assertEquals(List.of("sound stop hummingwoman:chase_hum", "sound stop hummingwoman:chase_start"), run(x, "pause off", "tick 1"));
        assertEquals(List.of("sound start hummingwoman:wave", "sound stop hummingwoman:wave", "sound start hummingwoman:chase_start"),
            run(world("[effects]\nnormalHumming = false\nchaseHumming = false\n"), "egg 10 64 0", "tick 140"));
    }
}
