// Stand-in for Bukkit's Server; it loads the plugin that plugin.yml names.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new LinkedHashMap<String, Player>();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> yml = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Object>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(name, permissions);
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void leave(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName());
	}

	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }
	public Player getPlayer(String name) { return online.get(name); }
	/**
	 * Ignores owner and any size, while Bukkit keeps the holder and rejects sizes that are not a
	 * multiple of nine.
	 */
	public Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
	public PluginManager getPluginManager() { return pluginManager; }

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		if (!commands.containsKey(words[0])) {
			sender.sendMessage("Unknown command: " + line);
			return false;
		}
		return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Player alice = server.join("Alice", "spec.tate");
		server.join("Bob");
		server.dispatchCommand(alice, "spec");
		server.pluginManager.callEvent(new PlayerInteractEvent(alice));
		server.pluginManager.callEvent(new InventoryClickEvent(alice, alice.open.items[1]));
		server.dispatchCommand(alice, "spec");
	}
}
