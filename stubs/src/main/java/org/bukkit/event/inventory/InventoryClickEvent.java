// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() { return whoClicked; }
	/**
	 * Reads the clicker's menu at call time, possibly null, unlike Bukkit's fixed view.
	 */
	public Inventory getInventory() { return whoClicked.open; }
	public ItemStack getCurrentItem() { return currentItem; }
}
