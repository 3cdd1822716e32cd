// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.*;

/**
 * Concrete here; Bukkit's JavaPlugin is abstract.
 */
public class JavaPlugin {
	public Server getServer() { return Bukkit.getServer(); }

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
