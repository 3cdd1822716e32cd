// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	public final ItemStack[] items;
	public final ItemStack[] armor = new ItemStack[4];

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() { return title; }

	/**
	 * Throws when no slot is free, while Bukkit's returns the leftovers.
	 */
	public void addItem(ItemStack item) { items[Arrays.asList(items).indexOf(null)] = item; }

	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { Arrays.fill(items, null); }
	public ItemStack[] getContents() { return items.clone(); }
	public void setContents(ItemStack[] contents) { System.arraycopy(contents, 0, items, 0, items.length); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] contents) { System.arraycopy(contents, 0, armor, 0, 4); }
	public void setItemInHand(ItemStack item) { items[0] = item; }
	public void setHelmet(ItemStack item) { armor[0] = item; }
	public void setChestplate(ItemStack item) { armor[1] = item; }
	public void setLeggings(ItemStack item) { armor[2] = item; }
	public void setBoots(ItemStack item) { armor[3] = item; }
}
