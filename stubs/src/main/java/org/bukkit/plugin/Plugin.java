// Stand-in for Bukkit's Plugin: a plug-in that the stand-in Server has loaded (the News plug-in, or the stand-in Vault).
package org.bukkit.plugin;

public class Plugin {
}
