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

	public Player join(String name, Location location, String... permissions) {
		Player player = new Player(name, location, permissions);
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void leave(Player player) { online.remove(player.getName()); }
	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }
	public Player getPlayer(String name) { return online.get(name); }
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
		Player alice = server.join("Alice", new Location(0, 64, 0), "spec.tate");
		Player bob = server.join("Bob", new Location(120, 70, -40));
		server.dispatchCommand(alice, "spec");
		show("/spec", alice, bob);
		server.pluginManager.callEvent(new PlayerInteractEvent(alice));
		show("compass", alice, bob);
		server.pluginManager.callEvent(new InventoryClickEvent(alice, alice.open.items[1]));
		show("Bob's head", alice, bob);
		server.dispatchCommand(alice, "spec");
		show("/spec", alice, bob);
	}

	private static void show(String step, Player player, Player other) {
		System.out.println("> " + step + " -> " + player.gameMode + ", flying " + player.flying + ", at " + player.location + ", seen by " + other.getName() + " " + !other.hidden.contains(player));
		for (int slot = 0; player.open != null && slot < player.open.items.length; slot++) {
			if (player.open.items[slot] != null) {
				System.out.println("  slot " + slot + ": " + player.open.items[slot].getItemMeta().getDisplayName());
			}
		}
	}
}
