/*
 * Toggles one per-ore counting flag in the plugin config, saves the file and tells the sender the
 * new value. The flag is chosen by the first argument: "dia", "gold" or "eisen", in any case. The
 * three branches have the same shape and differ only in the key. The break listener reads these
 * flags to decide whether to count an ore, and GetCommand reads them to decide whether to show it.
 * Unlike the reset command, there is no operator check.
 */
package me.fendelin.commands;

import me.fendelin.main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class SetCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // With no argument there is nothing to toggle, and returning false makes Bukkit print the
        // command's usage text.
        if(args.length == 0) {
            return false;
        }
        // Arguments after the first are ignored, so "set dia x" toggles the same flag as "set
        // dia".
        if(args[0].equalsIgnoreCase("dia")) {

            FileConfiguration config = main.getPlugin(main.class).getConfig();
            // A stored true becomes false, and any other value becomes true. Example: after a
            // reset all three flags are true, so the first "set gold" turns gold counting off and
            // a second turns it on again.
            if((config.get("Dia Erze einzelt Zaehlen:").equals(true))) {
                config.set("Dia Erze einzelt Zaehlen:", false);
                // set only changes the config in memory; saveConfig writes it to disk so the
                // choice survives a restart.
                config.options().copyDefaults(true);
                main.getPlugin(main.class).saveConfig();
                sender.sendMessage("Dia Erze einzelnt Zählen wurde auf " + ChatColor.BLUE + "'false'" + ChatColor.RESET + " gesetzt!");
            }else  {
                config.set("Dia Erze einzelt Zaehlen:", true);
                config.options().copyDefaults(true);
                main.getPlugin(main.class).saveConfig();
                sender.sendMessage("Dia Erze einzelnt Zählen wurde auf " + ChatColor.BLUE + "'true'" + ChatColor.RESET +" gesetzt!");
            }
            return true;

        }
        if(args[0].equalsIgnoreCase("gold")) {

            FileConfiguration config = main.getPlugin(main.class).getConfig();
            if((config.get("Gold Erze einzelt Zaehlen:").equals(true))) {
                config.set("Gold Erze einzelt Zaehlen:", false);
                config.options().copyDefaults(true);
                main.getPlugin(main.class).saveConfig();
                sender.sendMessage("Gold Erze einzelnt Zählen wurde auf " + ChatColor.BLUE + "'false'" + ChatColor.RESET + " gesetzt!");
            }else  {
                config.set("Gold Erze einzelt Zaehlen:", true);
                config.options().copyDefaults(true);
                main.getPlugin(main.class).saveConfig();
                sender.sendMessage("Gold Erze einzelnt Zählen wurde auf " + ChatColor.BLUE + "'true'" + ChatColor.RESET +" gesetzt!");
            }
            return true;

        }
        // Because of equalsIgnoreCase the capital E does not matter, so "eisen" and "EISEN" match
        // too.
        if(args[0].equalsIgnoreCase("Eisen")) {

            FileConfiguration config = main.getPlugin(main.class).getConfig();
            if((config.get("Eisen Erze einzelt Zaehlen:").equals(true))) {
                config.set("Eisen Erze einzelt Zaehlen:", false);
                config.options().copyDefaults(true);
                main.getPlugin(main.class).saveConfig();
                sender.sendMessage("Eisen Erze einzelnt Zählen wurde auf " + ChatColor.BLUE + "'false'" + ChatColor.RESET + " gesetzt!");
            }else  {
                config.set("Eisen Erze einzelt Zaehlen:", true);
                config.options().copyDefaults(true);
                main.getPlugin(main.class).saveConfig();
                sender.sendMessage("Eisen Erze einzelnt Zählen wurde auf " + ChatColor.BLUE + "'true'" + ChatColor.RESET +" gesetzt!");
            }
            return true;

        }
        // An unknown word changes nothing, so Bukkit shows the usage text.
        return false;
    }
}
