// Stand-in for Bukkit's ItemMeta: an item's lore.
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta {
    protected List<String> lore;

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
