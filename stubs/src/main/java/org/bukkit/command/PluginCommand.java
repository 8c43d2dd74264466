// Stand-in for Bukkit's PluginCommand: a command of plugin.yml and the executor that the plug-in sets for it.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // The result is dropped; Bukkit sends the usage text from plugin.yml when the executor
        // returns false.
        return executor.onCommand(sender, this, label, args);
    }
}
