// Stand-in for Vault's EconomyResponse: the answer to a withdrawal, which the plug-in doesn't read.
package net.milkbowl.vault.economy;

/**
 * Vault's version reports whether a transaction succeeded; this one is empty.
 */
public class EconomyResponse {
}
