// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, COMPASS, SKULL_ITEM, STAINED_GLASS
}
