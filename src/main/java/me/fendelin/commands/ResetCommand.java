package me.fendelin.commands;

import me.fendelin.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class ResetCommand implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only operators can reset; others get no reply.
        if(sender.isOp()) {
            FileConfiguration config = main.getPlugin(main.class).getConfig();

            // Only the three toggles are restored to true. The counters keep their values.
            config.set("Dia Erze einzelt Zaehlen:", true);
            config.set("Gold Erze einzelt Zaehlen:", true);
            config.set("Eisen Erze einzelt Zaehlen:", true);

            config.options().copyDefaults(true);
            main.getPlugin(main.class).saveConfig();
        }
        // Returns false, so Bukkit sends the usage text even after a reset.
        return false;
    }
}
