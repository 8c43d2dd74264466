/*
 * Runs the News plug-in end to end on the stub Server and checks the text it prints: a `> ` echo
 * of each command and `[sender] ` lines for what that sender receives. The vault argument picks
 * the economy: null means no Vault, an empty string means Vault without an economy, and a number
 * is every player's starting balance. ops is a comma-separated list of op names. The temporary
 * folder lasts for one test, so each run in it sees the files written by earlier runs and by edit.
 */
package me.news;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test starts the stand-in server on a temporary folder, types commands and reads what each sender gets.
class NewsTest {
    /**
     * Chat prefix expected in front of the plug-in's sale and permission messages.
     */
    static final String PREFIX = "§8[§eNews§8] ";

    @TempDir
    File folder;

    private String run(String vault, String ops, Stream<String> lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush, with UTF-8 on both sides, keeps the § colour codes intact when the transcript
        // is read back as a string.
        Server.run(folder, vault, ops, lines, new PrintStream(out, true, "UTF-8"));
        return out.toString("UTF-8");
    }

    // Writes the plug-in's default file into the data folder with each pair of texts replaced.
    private void edit(String file, String... replacements) {
        try {
            // plugins/News must match the data folder that the stub Server builds from the name in
            // plugin.yml.
            Path path = folder.toPath().resolve("plugins/News/" + file);
            Files.createDirectories(path.getParent());
            // Starts from the bundled default each time, so a second edit of one file drops the
            // first; that is why the later config.yml edit repeats the Economy swap.
            String text = new String(getClass().getResourceAsStream("/" + file).readAllBytes(), "UTF-8");
            // Replacements come in (old, new) pairs; an odd count reads past the end of the array
            // and throws.
            for (int i = 0; i < replacements.length; i += 2) {
                text = text.replace(replacements[i], replacements[i + 1]);
            }
            Files.writeString(path, text);
        } catch (IOException e) {
            // Wrapped as unchecked so that edit can be called inside the peek lambda of the reload
            // test.
            throw new RuntimeException(e);
        }
    }

    @Test
    void enablesAnswersEachAliasAndDisables() throws Exception {
        // Uses only alias names, which the stub Server maps to the PluginCommand of their main
        // command.
        String out = run("100", "", "console updates\nconsole newsmanagers\nconsole updatesbook".lines());
        for (String file : new String[] {"config.yml", "news.yml", "book.yml", "messages.yml"}) {
            assertTrue(new File(folder, "plugins/News/" + file).isFile(), file);
        }
        // Before the first echo, all output comes from onEnable.
        assertTrue(out.startsWith("[console] §eNews>>> §aEnabling\n"));
        assertTrue(out.contains("Plugin Vault Support Enabled\n> console updates\n[console] §6§l---- Server News ----\n"));
        assertTrue(out.contains("/nm reload - Reload News Plugin\n> console updatesbook\n[console] §cOnly a player in the game"));
        // The last line comes from onDisable, which the stub Server calls once the input runs out.
        assertTrue(out.endsWith("[console] §eNews>>> §bServer Version: stand-in\n"));
    }

    @Test
    void newsGoesToConsoleAndPlayers() throws Exception {
        String out = run(null, "", "console news\nSteve news".lines());
        assertTrue(out.contains("[console] §eWelcome to Stand-in Server, §cConsole!\n"));
        // The trailing "(click: /newspapers)" is how the stub Player prints a component's click
        // command.
        assertTrue(out.contains("[Steve] §eWelcome to Stand-in Server, Steve!\n[Steve] §aEdit news.yml to post the news here.\n"
                + "[Steve] §7Want to read more?\n[Steve] §a§nClick here to get the newspaper (click: /newspapers)\n"));
    }

    @Test
    void newspapersGiveAPlayerTheBook() throws Exception {
        String out = run(null, "", "console newspapers\nSteve newspapers".lines());
        assertTrue(out.contains("[console] §cOnly a player in the game can get the newspaper.\n"));
        // This text is the stub BookMeta's toString: title, author and lore, then one line per
        // page.
        assertTrue(out.contains("[Steve] + WRITTEN_BOOK \"§eNewspaper of Steve\" by §bStand-in Server, "
                + "lore [§7The newspaper of Stand-in Server, §7for Steve]\n"
                + "  page 1:       §lNEWS       §r§n\nWelcome§r\nHello Steve, here is the news of Stand-in Server.\n"
                + "  page 2:       §lNEWS       §r§n\nUpdates§r\nEdit book.yml to write the pages.\n"));
    }

    @Test
    void newspapersAreSoldThroughVault() throws Exception {
        edit("config.yml", "Economy: false", "Economy: true");
        // With a balance of 15 and a price of 10, the first purchase leaves 5, so the second is
        // refused and the price is shown.
        String out = run("15", "", "Steve newspapers\nSteve newspapers".lines());
        assertTrue(out.contains("[Steve] " + PREFIX + "§aHere is your newspaper!\n[Vault] Steve's balance: 5.0\n"));
        assertTrue(out.contains(PREFIX + "§cYou do not have enough money for the newspaper.\n[Steve] §aPrice: 10\n"));
        // Splitting on the marker gives one more piece than there are occurrences, so this checks
        // that only one book was handed out.
        assertEquals(1, out.split("WRITTEN_BOOK").length - 1);

        edit("config.yml", "Economy: false", "Economy: true", "BookPrice: 10", "BookPrice: 2.5");
        out = run("100", "", "Steve newspapers".lines());
        // A price of 2.5, which is not a whole number, is expected to stop all sales even with 100
        // to spend.
        assertTrue(out.contains(PREFIX + "§cThe newspaper is not for sale right now.\n"));
        assertFalse(out.contains("WRITTEN_BOOK"));

        // Without Vault, the same config (still Economy: true and a price of 2.5) hands the book
        // over for free.
        out = run(null, "", "Steve newspapers".lines());
        assertTrue(out.contains("Plugin Vault Support Disabled\n> Steve newspapers\n[Steve] + WRITTEN_BOOK"));

        Main.econ = null; // as a server that loads the plug-in afresh: no economy is left from the runs above
        out = run("", "", "Steve newspapers".lines());
        assertTrue(out.contains("> Steve newspapers\n[Steve] + WRITTEN_BOOK"));

        edit("config.yml", "Book: true", "Book: false");
        // With Book: false, Steve receives nothing, so no line carries his name in brackets.
        assertFalse(run(null, "", "Steve newspapers".lines()).contains("[Steve]"));
    }

    @Test
    void withoutDefaultPermissionOnlyOpsGetNewsAndBook() throws Exception {
        edit("config.yml", "DefaultPermission: true", "DefaultPermission: false");
        // Per the stub Player, Alice as an op holds every permission and Steve holds none.
        String out = run(null, "Alice", "Steve news\nSteve newspapers\nAlice news\nAlice newspapers".lines());
        String refused = "[Steve] " + PREFIX + "§cYou do not have permission to do that.\n";
        assertTrue(out.contains("> Steve news\n" + refused + "> Steve newspapers\n" + refused + "> Alice news\n"));
        assertTrue(out.contains("(click: /newspapers)\n> Alice newspapers\n[Alice] + WRITTEN_BOOK"));
    }

    @Test
    void newsManagerReloadsForConsoleAndOps() throws Exception {
        String out = run(null, "Alice", "console nm\nSteve nm reload\nconsole news\nconsole nm reload\nconsole news\nAlice newsmanager reload\nconsole news".lines()
                .peek(line -> {
                    if (line.startsWith("Steve")) {
                        edit("news.yml", "Server News", "Fresh News");
                        edit("config.yml", "---- News ----", "---- Reloaded ----");
                    } else if (line.startsWith("Alice")) {
                        edit("news.yml", "Server News", "Fresher News");
                    }
                }));
        // Piece 0 is the enable output; piece i is the i-th command without its `> `, followed by
        // its replies.
        String[] answers = out.split("\n> ");
        assertEquals("console nm\n[console] §6§l---- News ----\n[console] §6/nm reload - Reload News Plugin", answers[1]);
        // Steve is not an op, so his reload gets no reply and the news stays as it was.
        assertEquals("Steve nm reload", answers[2]);
        assertTrue(answers[3].contains("---- Server News ----"));
        // The console's reload picks up both of Steve's edits, including the header taken from
        // config.yml.
        assertEquals("console nm reload\n[console] §6§l---- Reloaded ----\n[console] §aPlugin Reloaded", answers[4]);
        assertTrue(answers[5].contains("---- Fresh News ----"));
        assertTrue(answers[6].contains("[Alice] §aPlugin Reloaded"));
        assertTrue(answers[7].contains("---- Fresher News ----"));
    }
}
