// Stand-in for the Bukkit API: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private URL defaults;
    private FileConfiguration config;

    /** Called by the server with what plugin.yml declares. */
    public void init(File dataFolder, URL defaults, Map<String, Map<String, Object>> commands) {
        this.dataFolder = dataFolder;
        this.defaults = defaults;
        if (commands != null) {
            commands.forEach((name, entry) -> this.commands.put(name, new Command(entry == null ? "" : (String) entry.get("usage"))));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration(new File(dataFolder, "config.yml"), defaults);
        }
        return config;
    }

    /**
     * A write error escapes here as UncheckedIOException, unlike Bukkit, whose saveConfig logs the
     * error and returns.
     */
    public void saveConfig() {
        getConfig().save();
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
        for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
            if (type.isInstance(plugin)) {
                return type.cast(plugin);
            }
        }
        throw new IllegalArgumentException(type.getName() + " is not loaded");
    }
}
