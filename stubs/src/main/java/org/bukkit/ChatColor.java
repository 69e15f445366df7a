// Stand-in for the Bukkit API: chat colours, each turning into its colour code in a string.
package org.bukkit;

public enum ChatColor {
    DARK_BLUE('1'), BLUE('9'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
