/*
 * Keeps one shared copy of the plug-in's four YAML files. setup copies each bundled default into
 * the data folder when it is missing, then parses all four into FileConfiguration objects. The
 * getters return null until setup has run. A reload re-reads one file into a new object, so code
 * still holding the old object keeps the old values.
 */
package me.news;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsSystem {
    private static final SettingsSystem instance = new SettingsSystem();
    private JavaPlugin plugin;
    private FileConfiguration config;
    private FileConfiguration news;
    private FileConfiguration book;
    private FileConfiguration messages;

    public static SettingsSystem getInstance() {
        return instance;
    }

    public void setup(JavaPlugin plugin) {
        this.plugin = plugin;
        plugin.getDataFolder().mkdirs();
        for (String name : new String[] {"config.yml", "news.yml", "book.yml", "messages.yml"}) {
            // The exists check leaves a user's edited file alone; Bukkit would also log a warning
            // if asked to save over one.
            if (!new File(plugin.getDataFolder(), name).exists()) {
                plugin.saveResource(name, false);
            }
        }
        reloadConfig();
        reloadnews();
        reloadbook();
        // messages.yml has no reload method, so its values stay as read here until setup runs
        // again.
        messages = load("messages.yml");
    }

    private FileConfiguration load(String name) {
        return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), name));
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public FileConfiguration getnews() {
        return news;
    }

    public FileConfiguration getbook() {
        return book;
    }

    public FileConfiguration getmesssages() {
        return messages;
    }

    public void reloadConfig() {
        config = load("config.yml");
    }

    public void reloadnews() {
        news = load("news.yml");
    }

    public void reloadbook() {
        book = load("book.yml");
    }
}
