/*
 * Builds a written book for the player who runs the newspapers or updatesbook label and hands it
 * out, optionally charging for it through the Vault economy. The handler reads its switches and
 * texts from the shared settings held in Main: the main config for the on/off flag, title, author,
 * lore, permission mode and price, and the book file for the page list and page header.
 * Placeholders %player% and %server% are replaced and '&' colour codes translated before the meta
 * is applied to the item. Access goes either to every player when DefaultPermission is "true", or
 * only to holders of news.command.newspapers and operators.
 */
package me.news;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Book implements CommandExecutor {

    /**
     * Translates '&' colour codes to section-sign codes; used as a second pass on lore lines after
     * placeholder replacement.
     */
    private String color(String string) {
        string = ChatColor.translateAlternateColorCodes('&', string);
        return string;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The whole command is gated on the Book config entry being exactly the string "true"; any
        // other value skips everything and falls through to return false.
        if (Main.setting.getConfig().getString("Book").equals("true")) {
            if (!(sender instanceof Player)) {
                // Console senders get the in-game-only message only for the two recognised labels;
                // other labels return silently.
                if (label.equalsIgnoreCase("newspapers") || label.equalsIgnoreCase("updatesbook")) {
                    sender.sendMessage(Main.m("InGamePlayerOnly"));
                }
                return false;
            }
            Player player = (Player) sender;
            if (label.equalsIgnoreCase("newspapers") || label.equalsIgnoreCase("updatesbook")) {
                String title = ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("BookTitle"));
                title = title.replace("%player%", player.getDisplayName());
                String Author = ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("BookAuthor"));
                Author = Author.replace("%player%", player.getDisplayName());
                Author = Author.replace("%server%", Bukkit.getServerName());
                ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
                BookMeta bm = (BookMeta) book.getItemMeta();
                // One page per entry of the Book string list in the book file; an empty list
                // yields a book with no pages.
                for (String page : Main.setting.getbook().getStringList("Book")) {
                    String BooksTitle = Main.setting.getbook().getString("Title");
                    // StringUtils.center pads with spaces to width 19 before '&' codes are
                    // translated, so the codes count toward the width; e.g. a 9-character title
                    // gets 5 spaces on each side, and a title longer than 19 is left as is.
                    String centeredTitle = StringUtils.center(BooksTitle, 19);
                    String header = ChatColor.translateAlternateColorCodes('&', centeredTitle);
                    // /header/ becomes an underline code plus a newline and /line/ a reset plus a
                    // newline, so text after /header/ stays underlined until the next /line/ or
                    // colour code.
                    String text = page.replace("%player%", player.getDisplayName())
                            .replace("%server%", Bukkit.getServerName())
                            .replace("/header/", ChatColor.UNDERLINE + "\n")
                            .replace("/line/", ChatColor.RESET + "\n");
                    // Each page starts with the centered header, then a reset so the header's
                    // formatting does not carry into the page body.
                    bm.addPage(header + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', text));
                }
                bm.setTitle(title);
                ArrayList<String> Lore = new ArrayList<>();
                for (String lore : Main.setting.getConfig().getStringList("BookLore")) {
                    String Lores = ChatColor.translateAlternateColorCodes('&', lore)
                            .replace("%player%", player.getDisplayName())
                            .replace("%server%", Bukkit.getServerName());
                    // This second translation also converts any '&' codes that came in through the
                    // substituted display name or server name, which the first translation ran
                    // before.
                    Lore.add(color(Lores));
                }
                bm.setLore(Lore);
                bm.setAuthor(Author);
                book.setItemMeta(bm);
                // With DefaultPermission "true" the permission check is skipped; both branches
                // then apply the same economy steps.
                if (Main.setting.getConfig().getString("DefaultPermission").equals("true")) {
                    if (Main.setting.getConfig().getString("Economy").equals("true")) {
                        // Without Vault, or with no economy provider registered (econ left null),
                        // the book is given without charge.
                        if (Bukkit.getPluginManager().getPlugin("Vault") == null || Main.econ == null) {
                            player.getInventory().addItem(book);
                            return false;
                        } else {
                            double money = Main.econ.getBalance(player);
                            // The price must be stored as an integer; a value such as 2.5 or text
                            // reports InternalServiceError and gives nothing.
                            if (Main.setting.getConfig().isInt("BookPrice")) {
                                // A balance equal to the price is enough: with balance 10.0 and
                                // price 10 the book is given and the balance drops to 0.
                                if (money >= Main.setting.getConfig().getInt("BookPrice")) {
                                    player.getInventory().addItem(book);
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
                                    player.sendMessage(Main.Prefix() + Main.m("GetNewsPapers"));
                                    // The withdrawal runs after the item was added and the
                                    // messages were sent.
                                    Main.econ.withdrawPlayer(player, Main.setting.getConfig().getInt("BookPrice"));
                                    return false;
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
                                    player.sendMessage(Main.Prefix() + Main.m("NoEnoughMoney"));
                                    player.sendMessage(ChatColor.GREEN + "Price: " + Main.setting.getConfig().getInt("BookPrice"));
                                    return false;
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
                                player.sendMessage(Main.Prefix() + Main.m("InternalServiceError"));
                                return false;
                            }
                        }
                    } else {
                        player.getInventory().addItem(book);
                        return false;
                    }
                } else if (player.hasPermission("news.command.newspapers") || (player.getPlayer().isOp())) {
                    if (Main.setting.getConfig().getString("Economy").equals("true")) {
                        if (Bukkit.getPluginManager().getPlugin("Vault") == null || Main.econ == null) {
                            player.getInventory().addItem(book);
                            return false;
                        } else {
                            double money = Main.econ.getBalance(player);
                            if (Main.setting.getConfig().isInt("BookPrice")) {
                                if (money >= Main.setting.getConfig().getInt("BookPrice")) {
                                    player.getInventory().addItem(book);
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
                                    player.sendMessage(Main.Prefix() + Main.m("GetNewsPapers"));
                                    Main.econ.withdrawPlayer(player, Main.setting.getConfig().getInt("BookPrice"));
                                    return false;
                                } else {
                                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
                                    player.sendMessage(Main.Prefix() + Main.m("NoEnoughMoney"));
                                    player.sendMessage(ChatColor.GREEN + "Price: " + Main.setting.getConfig().getInt("BookPrice"));
                                    return false;
                                }
                            } else {
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.setting.getConfig().getString("PluginTitle")));
                                player.sendMessage(Main.Prefix() + Main.m("InternalServiceError"));
                                return false;
                            }
                        }
                    } else {
                        player.getInventory().addItem(book);
                        return false;
                    }
                } else {
                    // Players lacking permission get the NoPermission message and no book.
                    player.sendMessage(Main.Prefix() + Main.m("NoPermission"));
                }
            }
        }
        return false;
    }
}
