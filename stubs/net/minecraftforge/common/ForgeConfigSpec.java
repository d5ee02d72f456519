// Host stand-in.
package net.minecraftforge.common;
import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sections;
    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sections) { this.values = values; this.sections = sections; }
    /**
     * Reads, corrects and rewrites the file in one direct call here, while in Forge the config
     * system loads and saves each registered spec's file itself rather than through a public
     * method like this.
     */
    public void load(Path file) throws IOException {
        Files.createDirectories(file.toAbsolutePath().getParent());
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> v : values) v.load(config);
            sections.forEach(config::setComment);
            config.save();
        }
    }
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T fallback;
        private final String comment;
        private final Predicate<Object> valid;
        private final Function<Object, T> read;
        private T value;
        ConfigValue(List<String> path, T fallback, String comment, Predicate<Object> valid, Function<Object, T> read) {
            this.path = path; this.fallback = fallback; this.comment = comment; this.valid = valid; this.read = read;
        }
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
        void load(CommentedConfig config) {
            Object raw = config.get(path);
            if (raw == null || !valid.test(raw)) config.set(path, raw = fallback);
            value = read.apply(raw);
            if (comment != null) config.setComment(path, comment);
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean fallback, String comment) { super(path, fallback, comment, o -> o instanceof Boolean, o -> (Boolean) o); }
    }
    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int fallback, String comment, int min, int max) {
            super(path, fallback, comment, o -> (o instanceof Integer || o instanceof Long) && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max, o -> ((Number) o).intValue());
        }
    }
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double fallback, String comment, double min, double max) {
            super(path, fallback, comment, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max, o -> ((Number) o).doubleValue());
        }
    }
    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sections = new LinkedHashMap<>();
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        public Builder push(String name) {
            path.add(name);
            if (comment != null) sections.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public BooleanValue define(String key, boolean fallback) { return add(new BooleanValue(key(key), fallback, comment)); }
        public IntValue defineInRange(String key, int fallback, int min, int max) { return add(new IntValue(key(key), fallback, range(min, max), min, max)); }
        public DoubleValue defineInRange(String key, double fallback, double min, double max) { return add(new DoubleValue(key(key), fallback, range(min, max), min, max)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values, sections); }
        private List<String> key(String key) { List<String> p = new ArrayList<>(path); p.add(key); return p; }
        private String range(Object min, Object max) { return (comment == null ? "" : comment + "\n") + "Range: " + min + " ~ " + max; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); comment = null; return value; }
    }
}
