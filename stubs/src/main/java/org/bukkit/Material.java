// Bukkit stand-in //
package org.bukkit;

/**
 * Only five constants, looked up by ordinal; Bukkit's Material has far more.
 */
public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE;

	public static Material getMaterial(int id) {
		return id >= 0 && id < values().length ? values()[id] : null;
	}
}
