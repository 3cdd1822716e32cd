// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	/**
	 * Every stub Server overwrites this field, while Bukkit's setServer refuses a second server.
	 */
	static Server server;

	public static Server getServer() { return server; }
	public static Player[] getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static CommandSender getConsoleSender() { return server.console; }
}
