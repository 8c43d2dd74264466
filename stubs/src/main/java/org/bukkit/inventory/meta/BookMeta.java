// Stand-in for Bukkit's BookMeta: a written book's title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class BookMeta extends ItemMeta {
    private final List<String> pages = new ArrayList<>();
    private String title;
    private String author;

    public void addPage(String... pages) {
        this.pages.addAll(List.of(pages));
    }

    /**
     * Keeps any title, whereas Bukkit's setTitle returns false for a title that is too long.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String toString() {
        String text = "\"" + title + "\" by " + author + ", lore " + lore;
        for (int i = 0; i < pages.size(); i++) {
            text += "\n  page " + (i + 1) + ": " + pages.get(i);
        }
        return text;
    }
}
