/*
 * For operators, it turns all three per-ore counting flags back on and saves the config to disk;
 * the stored counter values are left as they are.
 */
package me.fendelin.commands;

import me.fendelin.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ResetCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only operators can reset; others get only the usage text.
        if(sender.isOp()) {
            FileConfiguration config = main.getPlugin(main.class).getConfig();

            config.set("Dia Erze einzelt Zaehlen:", true);
            config.set("Gold Erze einzelt Zaehlen:", true);
            config.set("Eisen Erze einzelt Zaehlen:", true);

            // With copyDefaults on, saveConfig also writes any default keys that are not yet in
            // the file, along with the changed flags.
            config.options().copyDefaults(true);
            main.getPlugin(main.class).saveConfig();
            return true;
        }
        return false;
    }
}
