/*
 * Shows the news list from the news file to whoever runs the news or updates label, with %player%
 * and %server% filled in and '&' codes translated. The console gets the list with %player% shown
 * as a red Console label. Players get it when DefaultPermission is "true", or when they hold
 * news.command.news or are operators, followed by a prompt and a clickable green underlined text
 * that runs /newspapers, which Book handles.
 */
package me.news;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class news implements CommandExecutor  {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (label.equalsIgnoreCase("news") || label.equalsIgnoreCase("updates")) {
            if (!(sender instanceof Player)) {
                // The console branch sends only the title and news lines; the clickable text goes
                // out only through a player's spigot() sender.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getnews().getString("Title")));
                for (String news : Main.setting.getnews().getStringList("News")) {
                    // '§c' is already a section-sign code, so Console shows red whatever the
                    // translation does.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', news.replace("%player%", "§cConsole")
                            .replace("%server%", Bukkit.getServerName())));
                }
                return false;
            }
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // With DefaultPermission "true" the permission check below is skipped entirely.
                if (Main.setting.getConfig().getString("DefaultPermission").equals("true")) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getnews().getString("Title")));
                    for (String news : Main.setting.getnews().getStringList("News")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', news.replace("%player%", player.getDisplayName())
                                .replace("%server%", Bukkit.getServerName())));
                    }
                    // ClickableText is used without '&' translation; its colour and underline come
                    // from the component settings instead.
                    TextComponent message = new TextComponent(Main.setting.getmesssages().getString("ClickableText"));
                    message.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                    message.setUnderlined(true);
                    // Clicking makes the client run /newspapers, which goes to Book and may charge
                    // the player.
                    message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
                    // The prompt is sent before the clickable component so it appears above it in
                    // chat.
                    player.sendMessage(Main.m("AboveClickableText"));
                    player.spigot().sendMessage(message);
                    return false;
                }
                // Same output as the branch above, for players with the permission or op.
                if (player.hasPermission("news.command.news") || (player.getPlayer().isOp())) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getnews().getString("Title")));
                    for (String newsP : Main.setting.getnews().getStringList("News")) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', newsP.replace("%player%", player.getDisplayName())
                                .replace("%server%", Bukkit.getServerName())));
                    }
                    TextComponent message = new TextComponent(Main.setting.getmesssages().getString("ClickableText"));
                    message.setColor(net.md_5.bungee.api.ChatColor.GREEN);
                    message.setUnderlined(true);
                    message.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/newspapers"));
                    player.sendMessage(Main.m("AboveClickableText"));
                    player.spigot().sendMessage(message);
                    return false;
                } else {
                    player.sendMessage(Main.Prefix() + Main.m("NoPermission"));}
            }
        }
        return false;
    }
}
