// Host stand-in: the game's part. Boots the mod as the loader does, runs a server and a client level, and reads commands.
package host;
import com.zenmelio.hummingwoman.HummingWoman;
import com.zenmelio.hummingwoman.entity.HummingWomanEntity;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.level.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.config.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.renderer.*;
/**
 * Drives the mod without the game: one static boot registers everything, and each instance owns a
 * server level, a client level that mirrors it and a command interpreter whose printed lines are
 * what the tests read.
 */
public final class Example {
    /**
     * Folder that loadConfig resolves each registered config's file name against, on construction
     * and again on restart.
     */
    public static final Path CONFIG = Path.of("run/serverconfig");
    /**
     * Registration and client setup events go to MOD; join, tick and unload events go to GAME,
     * which every Example instance shares.
     */
    static final IEventBus MOD = FMLJavaModLoadingContext.get().getModEventBus(), GAME = MinecraftForge.EVENT_BUS;
    /**
     * Indexed by the entity's mode number, so 0 prints roam, 1 wave and 2 chase; a number outside
     * 0..2 throws, and run prints that as an error line.
     */
    static final String[] MODES = { "roam", "wave", "chase" };
    /**
     * Filled once in boot with each tab's items, kept in the order the tabs were posted.
     */
    public static final Map<ResourceKey<CreativeModeTab>, List<Item>> TABS = new LinkedHashMap<>();
    /**
     * Left null until the last step of boot, so it also marks whether boot has finished.
     */
    public static EntityRenderersEvent.RegisterRenderers renderers;
    public static RegisterClientReloadListenersEvent reloads;
    /**
     * Not final: restart swaps in a new level built from the old one's saved state.
     */
    public ServerLevel level = new ServerLevel(20261217L, new HashMap<>(), new GameRules(), new HashMap<>());
    public final ClientLevel client = new ClientLevel(level.seed);
    /**
     * Server entity to its client copy, created on the first client tick that sees the entity and
     * refreshed by copyFrom on each later one.
     */
    public final Map<Entity, Entity> copies = new HashMap<>();
    public final Map<EntityType<?>, EntityRenderer<?>> renderer = new HashMap<>();
    /**
     * Last reported state per UUID, for players and women alike; report prints only when it
     * changes.
     */
    final Map<UUID, String> seen = new HashMap<>();
    /**
     * Last mode whose animation was printed, keyed by client copy; weak keys let discarded copies
     * drop out.
     */
    final Map<Entity, Integer> poses = new WeakHashMap<>();
    /**
     * True only while restart re-adds saved entities, so the join listener prints load instead of
     * spawn.
     */
    boolean restoring;

    /**
     * Runs one command per input line until the end of input.
     */
    public static void main(String[] args) throws Exception {
        Example host = new Example();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) host.run(line);
    }
    /**
     * Boot runs once per JVM, but the config is reloaded and the client level rebound for each new
     * host.
     */
    public Example() throws Exception {
        boot();
        loadConfig();
        Minecraft.m_91087_().f_91073_ = client;
        // The bus is shared by all hosts, so the level check keeps one host from printing joins
        // that belong to another's level; players are left out.
        GAME.listen(EntityJoinLevelEvent.class, e -> {
            if (e.getLevel() == level && !(e.getEntity() instanceof Player)) System.out.println((restoring ? "load " : "spawn ") + e.getEntity().getType() + " at " + where(e.getEntity()));
        });
        // Goes through run, so steve is created if absent and placed at 0 64 0.
        run("player steve 0 64 0");
    }
    /**
     * Static and guarded by renderers, so a second Example reuses the first one's registrations; a
     * boot that throws before its last step leaves renderers null and runs again on the next
     * construction.
     */
    static synchronized void boot() throws Exception {
        if (renderers != null) return;
        ModLoadingContext.get().activeModId = HummingWoman.class.getAnnotation(Mod.class).value();
        new HummingWoman();
        // Root of the mod's compiled classes; the walk below expects the package folder to exist
        // there as a directory and throws otherwise.
        Path root = Path.of(HummingWoman.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (var files = Files.walk(root.resolve(HummingWoman.class.getPackageName().replace('.', '/')))) {
            for (Path p : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Turns a path such as com/zenmelio/hummingwoman/client/WomanRenderer.class under
                // the root into the class name com.zenmelio.hummingwoman.client.WomanRenderer.
                Class<?> c = Class.forName(root.relativize(p).toString().replace(".class", "").replace(File.separatorChar, '.'));
                Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
                // Only subscribers listing the CLIENT dist are registered, on MOD when their bus
                // says so and on GAME otherwise.
                if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD : GAME).register(c);
            }
        }
        // Posts one RegisterEvent per registry in this fixed order and prints every id the
        // registry holds afterwards.
        for (Map<ResourceLocation, ?> registry : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS)) {
            MOD.post(new RegisterEvent(registry));
            registry.keySet().forEach(id -> System.out.println("registered " + id));
        }
        MOD.post(new EntityAttributeCreationEvent());
        System.out.println("attributes " + HummingWoman.WOMAN.get() + " " + net.minecraft.world.entity.ai.attributes.AttributeSupplier.TYPES.get(HummingWoman.WOMAN.get()).base());
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256731_, CreativeModeTabs.COMBAT)) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            MOD.post(event);
            TABS.put(tab, event.items);
            // Finds each item's id by scanning the item registry; an item that isn't registered
            // throws out of boot.
            System.out.println("tab " + tab.location() + " " + event.items.stream().map(i -> ForgeRegistries.ITEMS.entrySet().stream().filter(e -> e.getValue() == i).findFirst().orElseThrow().getKey()).toList());
        }
        // Stored in the static fields as they are posted, so tests and the reload command can
        // later read the listeners and renderer factories.
        MOD.post(reloads = new RegisterClientReloadListenersEvent());
        MOD.post(renderers = new EntityRenderersEvent.RegisterRenderers());
        System.out.println("renderers " + renderers.renderers.keySet() + ", reload listeners " + reloads.listeners.size());
    }
    /**
     * Loads every config the mod registered, each from its own file in CONFIG.
     */
    static void loadConfig() throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            Path file = CONFIG.resolve(config.fileName());
            config.spec().load(file);
            System.out.println("config " + file);
        }
    }
    /**
     * Any failure in a command, such as a missing argument, a bad number or an unknown block, is
     * caught and printed as an error line, so one bad line never stops the loop. An empty line
     * splits to a single empty word and matches the empty case.
     */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "time" -> level.dayTime = Long.parseLong(a[1]);
                // A count of zero or less runs no ticks.
                case "tick" -> { for (int i = Integer.parseInt(a[1]); i > 0; i--) tick(); }
                // Creates the player on first use, then moves it.
                case "player" -> player(a[1]).setPos(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
                case "gamemode" -> {
                    // Only these three names are accepted; anything else, such as adventure, is
                    // reported as an error.
                    if (!List.of("survival", "creative", "spectator").contains(a[2])) throw new IllegalArgumentException("no game mode " + a[2]);
                    player(a[1]).gameMode = a[2];
                }
                // Arguments are x y z and a block name; an unknown name fails with the message no
                // block.
                case "setblock" -> level.blocks.put(pos(a), Objects.requireNonNull(Block.BY_NAME.get(a[4]), "no block " + a[4]).state);
                case "egg" -> ((ForgeSpawnEggItem) HummingWoman.EGG.get()).use(level, pos(a));
                // Upper-cased first, so peaceful selects PEACEFUL.
                case "difficulty" -> level.difficulty = Difficulty.valueOf(a[1].toUpperCase());
                // Boolean.parseBoolean stores false for any value other than true, in any letter
                // case.
                case "gamerule" -> level.rules.rules.put(a[1], Boolean.parseBoolean(a[2]));
                case "restart" -> restart();
                // Hands each registered reload listener the shared resource manager so that edited
                // files are read again.
                case "reload" -> reloads.listeners.forEach(l -> l.m_6213_(Minecraft.m_91087_().m_91098_()));
                // Only the word on pauses; any other word unpauses.
                case "pause" -> Minecraft.m_91087_().paused = a[1].equals("on");
                case "" -> { }
                default -> System.out.println("error: unknown command " + a[0]);
            }
        } catch (Exception e) {
            System.out.println("error: " + line + ": " + e);
        }
    }
    BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }
    /**
     * Looks the player up by exact name and adds a new one to the level when none matches.
     */
    ServerPlayer player(String name) {
        return level.m_6907_().stream().filter(p -> p.name.equals(name)).findFirst().orElseGet(() -> {
            ServerPlayer p = new ServerPlayer(level, name);
            level.m_7967_(p);
            return p;
        });
    }
    /**
     * Formats the position to one decimal, then appends, for each player, the square root of
     * m_20280_ for that player.
     */
    String where(Entity e) {
        StringBuilder s = new StringBuilder(String.format("%.1f %.1f %.1f", e.m_20185_(), e.m_20186_(), e.m_20189_()));
        for (ServerPlayer p : level.m_6907_()) s.append(String.format(", %s %.1f", p.name, Math.sqrt(e.m_20280_(p))));
        return s.toString();
    }
    /**
     * State is saved before Unload is posted and before anything is replaced; the config is read
     * again before entities are rebuilt, so they come back under the edited file. Players move
     * over first, then entities are recreated from their tags while restoring is set.
     */
    void restart() throws IOException {
        List<CompoundTag> entities = level.entities.stream().map(Entity::save).toList();
        Map<String, CompoundTag> data = level.m_8895_().save();
        GAME.post(new LevelEvent.Unload(level));
        loadConfig();
        ServerLevel old = level;
        // Keeps the seed, blocks, rules and saved data; times and difficulty are copied by hand on
        // the next line.
        level = new ServerLevel(old.seed, old.blocks, old.rules, data);
        level.gameTime = old.gameTime; level.dayTime = old.dayTime; level.difficulty = old.difficulty;
        for (ServerPlayer p : old.m_6907_()) { p.setLevel(level); level.m_7967_(p); }
        restoring = true;
        for (CompoundTag tag : entities) {
            // The id entry holds the entity type itself, which creates a fresh entity for load to
            // fill.
            Entity e = ((EntityType<?>) tag.get("id")).m_20615_(level);
            e.load(tag);
            level.m_7967_(e);
        }
        restoring = false;
    }
    /**
     * One server tick wrapped in START and END events, then the change reports, the vanish check
     * and a client tick, in that order.
     */
    void tick() {
        GAME.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, level));
        level.tick();
        GAME.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, level));
        Set<UUID> present = new HashSet<>();
        for (ServerPlayer p : level.m_6907_()) { String health = p.name + " health " + p.m_21223_(); report(p.m_20148_(), health, health); }
        for (Entity e : level.entities) if (e instanceof HummingWomanEntity w) {
            present.add(w.m_20148_());
            String id = "woman " + w.m_20148_().toString().substring(0, 4);
            String target = w.m_5448_() instanceof Player p ? " " + p.name : "";
            // The state key is mode name plus strike start, so a new line prints when she changes
            // mode or begins another strike even if the message text stays the same; the id shown
            // is the UUID's first four characters.
            report(w.m_20148_(), MODES[w.mode()] + w.strikeStart(), id + " " + (w.striking() ? "strikes" : MODES[w.mode()]) + target);
        }
        // Drops a tracked id and prints it as vanished once m_46003_ gives null for it and no
        // woman with that id was seen this tick.
        seen.keySet().removeIf(id -> {
            boolean gone = level.m_46003_(id) == null && !present.contains(id);
            if (gone) System.out.println("woman " + id.toString().substring(0, 4) + " vanished");
            return gone;
        });
        clientTick();
    }
    /**
     * put returns the previous state, null on first sight, so a new id always prints once.
     */
    void report(UUID id, String state, String message) { if (!state.equals(seen.put(id, state))) System.out.println(message); }
    /**
     * Mirrors the server onto the client: syncs time, discards copies whose server entity left,
     * creates or refreshes the rest, ticks, then ticks sounds only when unpaused so sound stops
     * wait while the pause holds, and finally renders every copy.
     */
    @SuppressWarnings("unchecked")
    void clientTick() {
        Minecraft mc = Minecraft.m_91087_();
        client.gameTime = level.gameTime; client.dayTime = level.dayTime;
        // The && keeps discard from running on copies whose entity is still present.
        copies.entrySet().removeIf(e -> !level.entities.contains(e.getKey()) && discard(e.getValue()));
        for (Entity e : level.entities) {
            Entity copy = copies.get(e);
            if (copy == null) {
                copies.put(e, copy = e.getType().m_20615_(client));
                copy.copyFrom(e);
                client.m_7967_(copy);
            } else copy.copyFrom(e);
        }
        client.tick();
        GAME.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (!mc.m_91104_()) mc.m_91106_().tick();
        for (Entity e : client.entities) {
            // One renderer per entity type, built on first need from the factory that boot
            // collected; a type with no registered factory throws here.
            EntityRenderer<Entity> r = (EntityRenderer<Entity>) renderer.computeIfAbsent(e.getType(), t -> renderers.renderers.get(t).m_174009_(new EntityRendererProvider.Context()));
            r.render(e, 0);
            // && binds tighter than ||, so this prints when the mode differs from the last printed
            // one (null at first, so once at the start), or every 20 game ticks while waving or
            // striking.
            if (e instanceof HummingWomanEntity w && r instanceof GeoEntityRenderer<?> g && (!Integer.valueOf(w.mode()).equals(poses.put(w, w.mode())) || (w.mode() == HummingWomanEntity.WAVE || w.striking()) && level.gameTime % 20 == 0)) {
                // Reads the first controller of the manager with id 0.
                AnimationController<?> c = w.getAnimatableInstanceCache().getManagerForId(0).controllers.get(0);
                StringBuilder s = new StringBuilder(String.format("animation %s speed %.2f", c.current, c.animationSpeed));
                // Lists bones with any nonzero rotation, in degrees; adding 0.0 turns -0.0 into
                // 0.0 so it prints as 0 rather than -0.
                g.getGeoModel().getAnimationProcessor().bones.values().stream().filter(b -> b.getRotX() != 0 || b.getRotY() != 0 || b.getRotZ() != 0)
                    .forEach(b -> s.append(String.format(", %s %.0f %.0f %.0f", b.name, Math.toDegrees(b.getRotX()) + 0.0, Math.toDegrees(b.getRotY()) + 0.0, Math.toDegrees(b.getRotZ()) + 0.0)));
                System.out.println(s);
            }
        }
    }
    /**
     * Returns true so it can sit inside removeIf's condition.
     */
    static boolean discard(Entity e) { e.m_146870_(); return true; }
}
