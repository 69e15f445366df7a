/*
 * Plugin entry point. On enable it writes the config with its defaults to disk, registers the
 * block listener and the reset, set and get executors, and logs a console message; on disable it
 * only logs a message.
 */
package me.fendelin;

import me.fendelin.commands.GetCommand;
import me.fendelin.commands.ResetCommand;
import me.fendelin.commands.SetCommand;
import me.fendelin.listener.onBreak;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{


     @Override
     public void onEnable() {
         getConfig().options().copyDefaults(true);
         saveConfig();

         Bukkit.getPluginManager().registerEvents(new onBreak(), this);
         // getCommand returns null for a command that is not declared in the plugin descriptor, so
         // "reset", "set" and "get" must be declared there.
         getCommand("reset").setExecutor(new ResetCommand());
         getCommand("set").setExecutor(new SetCommand());
         getCommand("get").setExecutor(new GetCommand());

         Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "Plugin Fuer Nachtfalke aktiviert!");
     }
     @Override
     public void onDisable() {
         Bukkit.getConsoleSender().sendMessage(ChatColor.BLUE + "Plugin Fuer Nachtfalke deaktiviert!");
     }
}
