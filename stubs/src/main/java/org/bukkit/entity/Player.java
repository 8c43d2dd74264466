// Stand-in for Bukkit's Player: an op has every permission, any other player none.
// What lands in its inventory and the chat components it gets are printed with its name.
package org.bukkit.entity;

import java.io.PrintStream;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
    private final boolean op;

    public Player(String name, boolean op, PrintStream out) {
        super(name, out);
        this.op = op;
    }

    public String getDisplayName() {
        return name;
    }

    public Player getPlayer() {
        return this;
    }

    public boolean isOp() {
        return op;
    }

    /**
     * The permission is ignored; Bukkit also grants permissions that default to everyone.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    public Inventory getInventory() {
        return new Inventory();
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Inventory {
        public void addItem(ItemStack item) {
            out.println("[" + name + "] + " + item);
        }
    }

    public class Spigot {
        public void sendMessage(BaseComponent component) {
            String click = component.getClickEvent() == null ? "" : " (click: " + component.getClickEvent().getValue() + ")";
            out.println("[" + name + "] " + component.toLegacyText() + click);
        }
    }
}
