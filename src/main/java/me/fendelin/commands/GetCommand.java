/*
 * Reads the block total and the three ore counters that the break listener keeps in the plugin
 * config, and broadcasts them to every online player. The total line is always sent. Each ore line
 * is sent only while that ore's counting flag in the config is true. Any sender may run it, and
 * arguments are ignored.
 */
package me.fendelin.commands;

import me.fendelin.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class GetCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        FileConfiguration config = main.getPlugin(main.class).getConfig();

        // getInt yields 0 for a missing key, so before the first broken block the total shows 0.
        int gesamt = config.getInt("Gezaehlte Bloecke:");
        int dias = config.getInt("Diamanten:");
        int Gold = config.getInt("Gold:");
        int Eisen = config.getInt("Eisen:");

        Bukkit.broadcastMessage(ChatColor.DARK_BLUE + "Insgesamt: " + ChatColor.BLUE + gesamt);
        if(config.getBoolean("Dia Erze einzelt Zaehlen:")) {
            Bukkit.broadcastMessage(ChatColor.DARK_BLUE + "Abgebaute Diamanten: " + ChatColor.BLUE + dias);
        }
        if(config.getBoolean("Gold Erze einzelt Zaehlen:")) {
        Bukkit.broadcastMessage(ChatColor.DARK_BLUE + "Abgebaute Gold Erze: " + ChatColor.BLUE + Gold);
        }if(config.getBoolean("Eisen Erze einzelt Zaehlen:")){

        Bukkit.broadcastMessage(ChatColor.DARK_BLUE + "Abgebaute Eisen Erze: " + ChatColor.BLUE + Eisen);

        }
        // Returning true tells Bukkit the command worked, so no usage text follows.
        return true;
    }
}
