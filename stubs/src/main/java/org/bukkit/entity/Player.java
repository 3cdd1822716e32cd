// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final List<String> permissions;
	public final Set<Player> hidden = new HashSet<Player>();
	public final Inventory inventory = new Inventory(36, "Inventory");
	public boolean allowFlight, flying;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Location location = new Location();
	public Inventory open;

	public Player(String name, String... permissions) {
		super(name);
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String name) { return permissions.contains(name); }
	public void hidePlayer(Player player) { hidden.add(player); }
	public void showPlayer(Player player) { hidden.remove(player); }
	public void setAllowFlight(boolean flight) { allowFlight = flight; }
	public void setFlying(boolean value) { flying = value; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public Inventory getInventory() { return inventory; }
	/**
	 * Returns the stored object itself, while Bukkit returns a fresh copy on each call.
	 */
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { open = null; }
}
