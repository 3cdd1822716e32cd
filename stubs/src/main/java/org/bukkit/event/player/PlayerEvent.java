// Stand-in for Bukkit's PlayerEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerEvent extends Event {
	final Player player;

	/**
	 * Package-private here, while Bukkit's constructor is public.
	 */
	PlayerEvent(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
}
