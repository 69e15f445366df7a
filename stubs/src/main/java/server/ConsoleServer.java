// Stand-in for a Minecraft server: loads the plug-in jars in plugins/ and runs console lines.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ConsoleServer {

    public static final CommandSender CONSOLE = new Sender(null, true);

    public static void main(String[] args) throws Exception {
        PluginManager manager = Bukkit.getPluginManager();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            manager.enablePlugin(manager.loadPlugin(jar));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                run(CONSOLE, line);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        manager.disablePlugins();
    }

    /** Runs one console line: "break MATERIAL", "as PLAYER LINE" or a command with its words. */
    public static void run(CommandSender sender, String line) throws Exception {
        String[] words = line.trim().split("\\s+");
        String name = words[0].replaceFirst("^/", "").toLowerCase();
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (name.isEmpty()) {
            return;
        }
        if (name.equals("as") && args.length > 1) {
            run(new Sender(args[0], false), String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
            return;
        }
        if (name.equals("break") && args.length == 1) {
            Material type = Arrays.stream(Material.values()).filter(m -> m.name().equalsIgnoreCase(args[0])).findFirst().orElse(null);
            if (type == null) {
                sender.sendMessage("Unknown material: " + args[0]);
            } else {
                Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new Block(type)));
            }
            return;
        }
        for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
            Command command = plugin.getCommand(name);
            if (command != null) {
                // If no executor is set, this stub fails, while Bukkit falls back to the plug-in
                // itself. The usage is also sent as written, even when empty, whereas Bukkit
                // replaces <command> with the label and skips an empty usage.
                if (!command.getExecutor().onCommand(sender, command, name, args)) {
                    sender.sendMessage(command.getUsage());
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: " + name);
    }

    /** The console (an operator) or a player who is not one; what it is sent is printed, colour codes left out. */
    static class Sender implements CommandSender {

        private final String player;
        private final boolean op;

        Sender(String player, boolean op) {
            this.player = player;
            this.op = op;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println((player == null ? "" : "[" + player + "] ") + message.replaceAll("\u00a7.", ""));
        }

        @Override
        public boolean isOp() {
            return op;
        }
    }
}
