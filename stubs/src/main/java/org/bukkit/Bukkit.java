// Stand-in for the Bukkit API: the static access to the running server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import server.ConsoleServer;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static CommandSender getConsoleSender() {
        return ConsoleServer.CONSOLE;
    }

    public static void broadcastMessage(String message) {
        ConsoleServer.CONSOLE.sendMessage(message);
    }
}
