// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(Player player) { super(player); }
	/**
	 * Always gives slot 0, while Bukkit gives the item actually used.
	 */
	public ItemStack getItem() { return player.inventory.items[0]; }
}
