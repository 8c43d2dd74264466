// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names, enables it, runs the commands
// read one a line as `<sender> <command> [args...]` (the sender is console or a player's name),
// prints what each sender gets, and disables the plug-in at the end of the input.
// -Dops=Alice,Bob makes those players op; -Dvault=<balance> adds a stand-in Vault with that starting balance,
// and an empty -Dvault= adds Vault with no economy provider registered.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, CommandSender> senders = new HashMap<>();
    private final List<String> ops;
    private final PrintStream out;

    private Server(String ops, PrintStream out) {
        this.ops = Arrays.asList(ops.split(","));
        this.out = out;
        senders.put("console", new CommandSender("console", out));
    }

    public static void main(String[] args) throws Exception {
        run(new File("."), System.getProperty("vault"), System.getProperty("ops", ""),
                new BufferedReader(new InputStreamReader(System.in)).lines(), System.out);
    }

    @SuppressWarnings("unchecked")
    public static void run(File folder, String vault, String ops, Stream<String> lines, PrintStream out) throws Exception {
        Server server = new Server(ops, out);
        // Each run replaces the static server, so runs can follow one another in one JVM; Bukkit's
        // own setServer refuses a second server.
        Bukkit.server = server;
        if (vault != null) {
            server.pluginManager.put("Vault", new Plugin());
            if (!vault.isEmpty()) {
                server.servicesManager.put(Economy.class, new Economy(Double.parseDouble(vault), out));
            }
        }
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
            PluginCommand command = new PluginCommand();
            server.commands.put(entry.getKey(), command);
            if (entry.getValue() != null && entry.getValue().get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> server.commands.put(alias.toString(), command));
            }
        }
        String name = description.get("name").toString();
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(folder, "plugins/" + name));
        server.pluginManager.put(name, plugin);
        plugin.onEnable();
        lines.forEach(server::dispatch);
        plugin.onDisable();
    }

    private void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2) {
            return;
        }
        out.println("> " + line.trim());
        CommandSender sender = senders.computeIfAbsent(words[0], name -> new Player(name, ops.contains(name), out));
        PluginCommand command = commands.get(words[1].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[1]);
        } else {
            // The executor's boolean result is dropped here, whereas Bukkit's PluginCommand sends
            // the command's usage text when it is false.
            command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public CommandSender getConsoleSender() {
        return senders.get("console");
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }
}
