// Stand-in for Bukkit's CommandSender: the console or a player; each message it gets is printed with its name.
package org.bukkit.command;

import java.io.PrintStream;

/**
 * No hasPermission here, unlike Bukkit, where every sender, the console too, answers it.
 */
public class CommandSender {
    protected final String name;
    protected final PrintStream out;

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
