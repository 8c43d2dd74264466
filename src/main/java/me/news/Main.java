/*
 * Plugin entry point holding the state the command handlers share as static fields: the settings
 * singleton and the Vault economy provider. On enable it sets up the settings first, then
 * registers the command executors, then looks up the economy provider. The static helpers Prefix,
 * color and m turn config and message strings into coloured chat text.
 */
package me.news;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static SettingsSystem setting = SettingsSystem.getInstance();
    public static Main plugin;
    /**
     * Stays null when Vault is missing or no economy provider is registered; Book tests it and
     * then gives books free.
     */
    public static Economy econ = null;
    public static EconomyResponse r;

    /**
     * Reads the Prefix key from the main config and translates its '&' colour codes.
     */
    public static String Prefix() {
        return color(setting.getConfig().getString("Prefix"));
    }

    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    @Override
    public void onEnable() {
        setting.setup(this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.GREEN + "Enabling");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.GREEN + "Enabled");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.AQUA + "Made By ExampleDev");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.AQUA + "Server Version: " + Bukkit.getBukkitVersion());
        registerCommands();
        setupEconomy();
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.RED + "Disabling");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.RED + "Disabled");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.AQUA + "Made By ExampleDev");
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.AQUA + "Server Version: " + Bukkit.getBukkitVersion());
    }

    private void registerCommands() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.GREEN + "Enabled Commands");
        // Each label gets its own executor instance; news and updates share the news class, and
        // the three manager labels share newsmanager.
        this.getCommand("news").setExecutor(new news());
        this.getCommand("updates").setExecutor(new news());
        this.getCommand("nm").setExecutor(new newsmanager());
        this.getCommand("newsmanager").setExecutor(new newsmanager());
        this.getCommand("newsmanagers").setExecutor(new newsmanager());
        this.getCommand("newspapers").setExecutor(new Book());
    }

    /**
     * Returns true only when Vault is installed and a provider is registered; onEnable ignores the
     * result, and callers test econ instead.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.GREEN + "Plugin Vault Support Disabled");
            return false;
        } else {
            RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
            // Vault is present but no economy is registered: econ stays null and nothing is
            // logged.
            if (rsp == null) {
                return false;
            }
            econ = rsp.getProvider();
            Bukkit.getConsoleSender().sendMessage(ChatColor.YELLOW + "News>>> " + ChatColor.GREEN + "Plugin Vault Support Enabled");
            return econ != null;
        }
    }

    /**
     * Looks up the key in the messages file and translates '&' codes; the handlers use it for
     * texts such as NoPermission and GetNewsPapers.
     */
    public static String m(String string) {
        string = ChatColor.translateAlternateColorCodes('&', setting.getmesssages().getString(string));
        return string;
    }
}
