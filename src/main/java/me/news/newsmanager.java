/*
 * Handles the nm, newsmanager and newsmanagers labels, whose only subcommand, reload, rereads the
 * news, book and main config files through the shared settings. With no arguments it prints the
 * plugin title and a usage line.
 */
package me.news;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class newsmanager implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (label.equalsIgnoreCase("nm") || label.equalsIgnoreCase("newsmanager") || label.equalsIgnoreCase("newsmanagers")) {
			// No arguments: show usage only, since the block below needs at least one argument.
			if (args.length == 0) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
				sender.sendMessage(ChatColor.GOLD + "/nm reload - Reload News Plugin");
			}

			if (args.length >= 1) {

				// The subcommand match ignores case, and any arguments after reload are ignored.
				if (args[0].equalsIgnoreCase("reload")) {
					if (!(sender instanceof Player)) {
						// The console may reload without any permission check.
						Main.setting.reloadnews();
						Main.setting.reloadbook();
						Main.setting.reloadConfig();
						// PluginTitle is read after all three reloads have run.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
						sender.sendMessage(ChatColor.GREEN + "Plugin Reloaded");
						return true;
					}
					if (sender instanceof Player) {
						Player player = (Player) sender;

						// Players need op or news.command.reload; otherwise nothing is sent and
						// the method returns false.
						if (player.getPlayer().isOp() || player.hasPermission("news.command.reload")) {
							Main.setting.reloadnews();
							Main.setting.reloadbook();
							Main.setting.reloadConfig();
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
							sender.sendMessage(ChatColor.GREEN + "Plugin Reloaded");
							return true;
						}
					}
				}
			}
		}
		return false;
	}
}
