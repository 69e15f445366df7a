// Stand-in for the Bukkit API: the values of a YAML file over the defaults bundled in the plug-in jar.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final Options options = new Options();
    private boolean copyDefaults;

    public FileConfiguration(File file, URL defaultsUrl) {
        this.file = file;
        try {
            read(defaultsUrl, defaults);
            read(file.exists() ? file.toURI().toURL() : null, values);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void read(URL url, Map<String, Object> into) throws IOException {
        if (url != null) {
            try (InputStream in = url.openStream()) {
                // An empty file loads as null here, and putAll then throws. Bukkit's
                // YamlConfiguration instead reads an empty file as holding no values.
                into.putAll(new Yaml().<Map<String, Object>>load(in));
            }
        }
    }

    /**
     * Here the path is one flat top-level key, unlike Bukkit, where dots in a path lead into
     * nested sections.
     */
    public Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public Options options() {
        return options;
    }

    public void save() {
        Map<String, Object> out = new LinkedHashMap<>();
        if (copyDefaults) {
            out.putAll(defaults);
        }
        out.putAll(values);
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(style).dump(out, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class Options {

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
