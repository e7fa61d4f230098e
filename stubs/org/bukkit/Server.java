// Stand-in for the Bukkit server (a class here): online players, plugins, services, bans and commands,
// among them "ban <name> <reason>", which bans that player and removes them from the server.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class Server {
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, String> bans = new HashMap<>();
    public final Map<String, BiConsumer<CommandSender, String[]>> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public Server() {
        commands.put("ban", (sender, args) -> {
            String reason = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
            bans.put(args[0], reason);
            players.remove(args[0]);
            System.out.println("[Bukkit] " + sender.getName() + " banned " + args[0] + ": " + reason);
        });
    }

    public Player getPlayer(String name) { return players.get(name); }

    public PluginManager getPluginManager() { return pluginManager; }

    public ServicesManager getServicesManager() { return servicesManager; }

    /** Runs a command line (without the leading /); false when no command has that name. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        BiConsumer<CommandSender, String[]> command = commands.get(words[0]);
        if (command != null) command.accept(sender, Arrays.copyOfRange(words, 1, words.length));
        return command != null;
    }
}
