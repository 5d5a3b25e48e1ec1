// Stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit defines many more colors and formats.
	 */
	DARK_RED;

	public String toString() {
		return "\u00a74";
	}
}
