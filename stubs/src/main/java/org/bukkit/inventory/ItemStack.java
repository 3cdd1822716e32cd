// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	public final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) { this.type = type; }
	/**
	 * Drops amount and damage, which Bukkit keeps.
	 */
	public ItemStack(Material type, int amount, short damage) { this(type); }

	public ItemMeta getItemMeta() {
		return meta != null ? meta.clone() : type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }
}
