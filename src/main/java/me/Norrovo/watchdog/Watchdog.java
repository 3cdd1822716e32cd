/*
 * Runs a spectate mode that a player toggles with the spec command: it hides them from everyone,
 * stores and clears their inventory, and gives flight, creative mode and a named compass. Event
 * handlers check the shared watchmode list to block damage, pickups, clicks and interactions for
 * spectators. The compass opens a paged head menu built by openTeleporter, whose button lore
 * carries the target page number. Clicking a head teleports the spectator to that player, and
 * quitting or rerunning the command restores the saved inventory.
 */
package me.Norrovo.watchdog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Watchdog extends JavaPlugin implements Listener {

	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
	}

	/**
	 * Players currently spectating; every listener keys its behaviour on membership here.
	 */
	ArrayList<Player> watchmode = new ArrayList<Player>();
	/**
	 * Per spectator, index 0 holds the inventory contents and index 1 the armor, both captured at
	 * toggle-on and consumed at toggle-off.
	 */
	HashMap<Player, ItemStack[][]> saved = new HashMap<Player, ItemStack[][]>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("spec")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You must be a player!");
				return true;
			}

			Player p = (Player) sender;

			if (args.length == 1) {
				// The && argument prints a banner before the permission check, so any player can
				// see it.
				if (args[0].equalsIgnoreCase("&&")) {
					p.sendMessage(ChatColor.RED + "==== Spectate ====");
					p.sendMessage(ChatColor.RED + "Author: ExampleAuthor");
					return true;
				}
			}

			if (!p.hasPermission("spec.tate")) {
				p.sendMessage(ChatColor.RED + "No permission");
				return true;
			}

			// Toggle off: reveal the player, teleport them by running spawn with their name from
			// the console, and restore survival and saved items.
			if (watchmode.contains(p)) {
				for (Player other : getServer().getOnlinePlayers()) {
					other.showPlayer(p);
				}
				watchmode.remove(p);
				Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "spawn " + p.getName());
				p.setAllowFlight(false);
				p.setFlying(false);
				p.sendMessage("§a§lSpectate §7» §fSpectating disabled for §7" + p.getName());
				p.setGameMode(GameMode.SURVIVAL);
				p.getInventory().clear();
				// The entry is read with get for the contents first, then removed while reading
				// the armor, so the map entry is gone afterwards.
				p.getInventory().setContents(saved.get(p)[0]);
				p.getInventory().setArmorContents(saved.remove(p)[1]);
				return true;
			}

			if (!watchmode.contains(p)) {
				for (Player other : getServer().getOnlinePlayers()) {
					other.hidePlayer(p);
				}

				watchmode.add(p);
				// The snapshot is taken before clear so the stored arrays hold the original items.
				saved.put(p, new ItemStack[][] { p.getInventory().getContents(), p.getInventory().getArmorContents() });
				p.getInventory().clear();

				p.getInventory().setBoots(new ItemStack(Material.AIR));
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.getInventory().setHelmet(new ItemStack(Material.AIR));

				ItemStack compass = new ItemStack(Material.COMPASS);

				ItemMeta meta = compass.getItemMeta();
				meta.setDisplayName("§aSpectate §7┃ §fTeleporter");
				compass.setItemMeta(meta);
				p.getInventory().setItemInHand(compass);

				p.setAllowFlight(true);
				p.setFlying(true);

				p.sendMessage("§a§lSpectate §7» §fSpectating enabled for §7" + p.getName());
				p.setGameMode(GameMode.CREATIVE);
				return true;
			}
		}
		return true;
	}

	@EventHandler
	public void onPlayerHit(final EntityDamageByEntityEvent e) {
		try {
			if (!(e.getDamager() instanceof Player)) {
				return;
			}

			Player d = (Player) e.getDamager();

			// Spectators cannot deal damage to any entity.
			if (watchmode.contains(d))
				e.setCancelled(true);
		} catch (Exception ex) {
			return;
		}
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e) {
		try {
			if (!(e.getEntity() instanceof Player)) {
				return;
			}

			Player p = (Player) e.getEntity();

			// Spectators cannot take damage from any source.
			if (watchmode.contains(p))
				e.setCancelled(true);
		} catch (Exception ex) {
			return;
		}
	}

	@EventHandler
	public void onPlayerPickUp(PlayerPickupItemEvent e) {
		try {
			if (watchmode.contains(e.getPlayer()))
				e.setCancelled(true);
		} catch (Exception ex) {
			return;
		}
	}

	@EventHandler
	public void onPlayerClickTeleporter(PlayerInteractEvent e) {
		try {
			if (!watchmode.contains(e.getPlayer()))
				return;
			// Every interaction by a spectator is cancelled, not only compass use; an empty hand
			// makes getItem null and the resulting exception is swallowed.
			e.setCancelled(true);

			if (!e.getItem().getItemMeta().getDisplayName().equals("§aSpectate §7┃ §fTeleporter"))
				return;

			// The menu is only opened with at most 54 players online, otherwise a message is sent.
			if (Bukkit.getServer().getOnlinePlayers().length <= 54) {
				openTeleporter(e.getPlayer(), 1);
			} else {
				e.getPlayer().sendMessage("Too many people");
			}

		} catch (Exception ex) {
			return;
		}
	}

	@EventHandler
	public void onPlayerChooseTeleport(InventoryClickEvent e) {
		try {
			Player p = (Player) e.getWhoClicked();
			if (!watchmode.contains(p))
				return;
			// All inventory clicks by spectators are cancelled so they cannot move items in any
			// inventory.
			e.setCancelled(true);
			if (!e.getInventory().getName().equals("§aSpectate §7┃ §fTeleporter"))
				return;
			// The previous-page button name starts with §c; its lore ends in the target page, so
			// stripping the prefix leaves a number, e.g. page 2 shows 1.
			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§c")) {
				int page = 0;
				try {
					page = Integer.parseInt(e.getCurrentItem().getItemMeta().getLore().get(0).replaceAll("§a§lSpectate §7» §fClick to go to page §c", ""));
				} catch (Exception ex) {
					// page stays 0 when the lore cannot be parsed
				}
				// Page 0 comes from the first page's button or from unparsable lore, and both are
				// rejected.
				if (page < 1) {
					p.sendMessage("§cNo more pages :(");
					return;
				}
				openTeleporter(p, page);
				return;
			}

			if (e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§a")) {
				int page = 0;
				try {
					page = Integer.parseInt(e.getCurrentItem().getItemMeta().getLore().get(0).replaceAll("§a§lSpectate §7» §fClick to go to page §a", ""));
				} catch (Exception ex) {
			
				}
				// Pages holds ceil(online / 45): 100 players gives 100/45+1 = 3, while 90 gives 3
				// then drops to 2 because 90 % 45 == 0.
				int pages = Bukkit.getServer().getOnlinePlayers().length / 45 + 1;
				if (Bukkit.getServer().getOnlinePlayers().length % 45 == 0) {
					pages--;
				}
				if (page > pages) {
					p.sendMessage("§cNo more pages :(");
					return;
				}
				openTeleporter(p, page);
				return;
			}

			
			// Head items are named with the §2» §a prefix, which starts with neither button
			// prefix, so they reach here and the prefix is stripped to leave the player name.
			String name = e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§2» §a","");
			Player tpto = Bukkit.getServer().getPlayer(name);
			

			if (tpto == null) {
				p.closeInventory();
				p.sendMessage(ChatColor.RED + "That player is not online!");
				return;
			}


			p.closeInventory();
			p.teleport(tpto.getLocation());
			p.sendMessage("§a§lSpectate §7» §fTeleported to §7" + name);
			return;

		} catch (Exception ex) {
			return;
		}
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// A quitting spectator runs spec as themselves, which takes the toggle-off path and
		// restores their items.
		if (watchmode.contains(e.getPlayer()))
			getServer().dispatchCommand(e.getPlayer(), "spec");
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		for (Player other : getServer().getOnlinePlayers()) {
			if (watchmode.contains(other)) {
				// A player who joins is told to hide everyone already spectating, since the
				// toggle-on hide only reached those online then.
				e.getPlayer().hidePlayer(other);
			}
		}
	}

	public static void openTeleporter(Player p, int page) {
		// 54 slots: slots 0 to 44 hold heads, slots 45 and 53 hold the page buttons.
		Inventory inv = Bukkit.getServer().createInventory(null, 54, "§aSpectate §7┃ §fTeleporter");

		// Page n covers online indices 45*(n-1) up to 45*n, clamped to the count; with 100 online,
		// page 3 covers 90 to 99.
		int length = 45 * (page - 1) + 45;
		if (length > Bukkit.getServer().getOnlinePlayers().length) {
			length = Bukkit.getServer().getOnlinePlayers().length;
		}

		for (int i = 45 * (page - 1); i < length; i++) {
			@SuppressWarnings("deprecation")
			ItemStack it = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta m = (SkullMeta) it.getItemMeta();
			m.setOwner(Bukkit.getOnlinePlayers()[i].getName());
			m.setDisplayName("§2» §a" + Bukkit.getOnlinePlayers()[i].getName());
			m.setLore(Arrays.asList("§a§lSpectate §7» §fClick to teleport to " + Bukkit.getOnlinePlayers()[i].getName()));
			it.setItemMeta(m);
			// addItem fills the first free slots, so heads occupy slots from 0 upward before the
			// buttons are placed.
			inv.addItem(it);
		}

		@SuppressWarnings("deprecation")
		ItemStack it = new ItemStack(Material.STAINED_GLASS, 1, (short) 14);
		ItemMeta m = it.getItemMeta();
		m.setDisplayName("§cPrevious Page");
		// The lore number is what the click handler parses to choose the page, so the prefix text
		// must match it exactly.
		m.setLore(Arrays.asList("§a§lSpectate §7» §fClick to go to page §c" + (page - 1)));
		it.setItemMeta(m);
		inv.setItem(45, it);

		@SuppressWarnings("deprecation")
		ItemStack it2 = new ItemStack(Material.STAINED_GLASS, 1, (short) 5);
		m = it2.getItemMeta();
		m.setDisplayName("§aNext Page");
		m.setLore(Arrays.asList("§a§lSpectate §7» §fClick to go to page §a" + (page + 1)));
		it2.setItemMeta(m);
		inv.setItem(53, it2);

		p.openInventory(inv);
	}
}
