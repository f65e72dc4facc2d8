// Stand-in for Forge (the host), not its code: a config's keys with their defaults and ranges, read from a TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Each value from the file when it is there and holds the key, else its default. */
    public void load(Path file) throws IOException {
        Config config = Config.inMemory();
        // The file is neither created nor rewritten here, while Forge writes missing or corrected
        // values back with their defaults.
        if (Files.exists(file)) try (Reader reader = Files.newBufferedReader(file)) {
            config = new TomlParser().parse(reader);
        }
        for (ConfigValue<?> value : values) value.set(config.get(value.path));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment is dropped here, while Forge keeps it for the next defined key and writes it
         * above that key in the file.
         */
        public Builder comment(String comment) { return this; }
        public Builder push(String name) { path.add(name); return this; }
        public IntValue defineInRange(String key, int defaultValue, int min, int max) { return add(new IntValue(path(key), defaultValue, min, max)); }
        public BooleanValue define(String key, boolean defaultValue) { return add(new BooleanValue(path(key), defaultValue)); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }

        private String path(String key) { return String.join(".", path) + (path.isEmpty() ? "" : ".") + key; }
        private <V extends ConfigValue<?>> V add(V value) { values.add(value); return value; }
    }

    public abstract static class ConfigValue<T> {
        final String path;
        final T defaultValue;
        T value;

        ConfigValue(String path, T defaultValue) { this.path = path; this.defaultValue = defaultValue; }

        abstract void set(Object read);

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        IntValue(String path, int defaultValue, int min, int max) { super(path, defaultValue); this.min = min; this.max = max; }

        @Override void set(Object read) { value = read instanceof Number n ? (int) Math.max(min, Math.min(max, n.longValue())) : defaultValue; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue); }

        @Override void set(Object read) { value = read instanceof Boolean b ? b : defaultValue; }
    }
}
