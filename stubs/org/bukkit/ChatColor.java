// Stand-in for the Bukkit API: the colours the plugin uses, printed as their codes.
package org.bukkit;

public enum ChatColor {
    GOLD, GRAY, GREEN, RED, YELLOW, WHITE, BOLD, RESET;

    @Override
    public String toString() {
        return "\u00a7" + "67aceflr".charAt(ordinal());
    }
}
