/*
 * Counts broken blocks into the plugin config. Every break raises the total. A break of diamond,
 * gold or iron ore also raises that ore's counter, but only while its flag, toggled by the set
 * command, is true. The counters live only in the config, which is saved to disk after each
 * increment, and GetCommand reads them back from there.
 */
package me.fendelin.listener;

import me.fendelin.main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class onBreak implements Listener {


    /**
     * Runs for every uncancelled broken block of any type and rewrites the config file each time.
     */
    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {

        FileConfiguration config = main.getPlugin(main.class).getConfig();
        // A missing key starts the total at 1 instead of incrementing. Example: the first break
        // writes 1, and the next reads 1 and writes 2.
        if(config.get("Gezaehlte Bloecke:") != null) {
            int i = config.getInt("Gezaehlte Bloecke:");
            i++;
            config.set("Gezaehlte Bloecke:", i);
            config.options().copyDefaults(true);
            main.getPlugin(main.class).saveConfig();
        }else {
            config.set("Gezaehlte Bloecke:", 1);
            config.options().copyDefaults(true);
            main.getPlugin(main.class).saveConfig();
        }

        // The flag is checked before the block type. While the flag is false, ore breaks still
        // count toward the total but not toward their own counter, so the ore count leaves out the
        // time it was switched off.
        if(config.getBoolean("Dia Erze einzelt Zaehlen:")) {
            if (e.getBlock().getType() == Material.DIAMOND_ORE) {

                // This uses the same start-or-increment step as the total, so the first diamond
                // ore sets "Diamanten:" to 1.
                if(config.get("Diamanten:") != null) {
                    int i = config.getInt("Diamanten:");
                    i++;
                    config.set("Diamanten:", i);
                    config.options().copyDefaults(true);
                    main.getPlugin(main.class).saveConfig();
                }else {
                    config.set("Diamanten:", 1);
                    config.options().copyDefaults(true);
                    main.getPlugin(main.class).saveConfig();
                }


            }
        }
        // Gold and iron follow the diamond pattern. A block has exactly one type, so at most one
        // ore counter rises per break.
        if(config.getBoolean("Gold Erze einzelt Zaehlen:")) {
            if (e.getBlock().getType() == Material.GOLD_ORE) {

                if(config.get("Gold:") != null) {
                    int i = config.getInt("Gold:");
                    i++;
                    config.set("Gold:", i);
                    config.options().copyDefaults(true);
                    main.getPlugin(main.class).saveConfig();
                }else {
                    config.set("Gold:", 1);
                    config.options().copyDefaults(true);
                    main.getPlugin(main.class).saveConfig();
                }


            }
        }
        if(config.getBoolean("Eisen Erze einzelt Zaehlen:")) {
            if (e.getBlock().getType() == Material.IRON_ORE) {

                if(config.get("Eisen:") != null) {
                    int i = config.getInt("Eisen:");
                    i++;
                    config.set("Eisen:", i);
                    config.options().copyDefaults(true);
                    main.getPlugin(main.class).saveConfig();
                }else {
                    config.set("Eisen:", 1);
                    config.options().copyDefaults(true);
                    main.getPlugin(main.class).saveConfig();
                }


            }
        }


    }

}
