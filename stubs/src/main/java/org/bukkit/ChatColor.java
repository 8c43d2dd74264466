// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, each written as its § code.
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), GREEN('a'), AQUA('b'), RED('c'), UNDERLINE('n'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
