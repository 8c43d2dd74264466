// Stand-in for Vault's Economy: every player starts with the same balance; a withdrawal prints the new one.
package net.milkbowl.vault.economy;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Economy {
    private final Map<Player, Double> balances = new HashMap<>();
    private final double startingBalance;
    private final PrintStream out;

    public Economy(double startingBalance, PrintStream out) {
        this.startingBalance = startingBalance;
        this.out = out;
    }

    public double getBalance(Player player) {
        return balances.getOrDefault(player, startingBalance);
    }

    /**
     * Always subtracts, even below zero; its response carries no success flag, unlike Vault's.
     */
    public EconomyResponse withdrawPlayer(Player player, double amount) {
        balances.put(player, getBalance(player) - amount);
        out.println("[Vault] " + player.getDisplayName() + "'s balance: " + getBalance(player));
        return new EconomyResponse();
    }
}
