// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final Player entity;

	/**
	 * Holds only a player, with no cause or damage amount.
	 */
	public EntityDamageEvent(Player entity) { this.entity = entity; }
	public Player getEntity() { return entity; }
}
