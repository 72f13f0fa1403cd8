// Bukkit stand-in //
package org.bukkit;

/**
 * Only four colours, unlike Bukkit's full set of codes.
 */
public enum ChatColor {
	AQUA, BLUE, DARK_RED, GOLD;

	public String toString() {
		return "\u00a7" + "b946".charAt(ordinal());
	}
}
