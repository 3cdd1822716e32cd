/*
 * Runs the plugin's spec command and listeners against the stub server and checks what they do.
 * Each test gets a fresh Server, which loads the plugin named in plugin.yml. Spec (holding
 * spec.tate, with one compass in both slot 1 and the helmet slot) and Other then join, and Spec
 * turns spectating on. The helpers fire events through the plugin manager and read back the cancel
 * flag, chat lines and the open menu.
 */
package me.Norrovo.watchdog;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.*;

public class WatchdogTest {
	Server server;
	Player spec, other;

	@Before
	public void start() throws Exception {
		server = new Server();
		spec = server.join("Spec", "spec.tate");
		// One shared object in both places lets toggle() use assertSame to show that the saved
		// items come back, not copies.
		spec.inventory.items[1] = spec.inventory.armor[0] = new ItemStack(Material.COMPASS);
		other = server.join("Other");
		server.dispatchCommand(spec, "spec");
	}

	boolean cancelled(Event event) {
		server.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	String name(int slot) {
		return spec.open.items[slot] == null ? null : spec.open.items[slot].getItemMeta().getDisplayName();
	}

	/**
	 * Chat is cleared first so that only this click's lines are joined, and every menu click must
	 * come back cancelled.
	 */
	String click(int slot) {
		spec.messages.clear();
		assertTrue(cancelled(new InventoryClickEvent(spec, spec.open.items[slot])));
		return String.join("", spec.messages);
	}

	/**
	 * Joins P<count> until enough players are online, e.g. with 2 online and online=4 it joins P2
	 * and P3, then fires the slot 0 teleporter.
	 */
	void open(int online) {
		while (server.getOnlinePlayers().length < online) {
			server.join("P" + server.getOnlinePlayers().length);
		}
		cancelled(new PlayerInteractEvent(spec));
	}

	@Test
	public void infoAndGuards() {
		server.dispatchCommand(other, "spec &&");
		server.dispatchCommand(server.console, "spec");
		server.dispatchCommand(other, "spec");
		// The call with an argument gives the two info lines, and the bare call from a player
		// without spec.tate is refused.
		assertEquals(asList("§c==== Spectate ====", "§cAuthor: ExampleAuthor", "§cNo permission"), other.messages);
		assertEquals(asList("You must be a player!"), server.console.messages);
		assertFalse(spec.hidden.contains(other));
	}

	@Test
	public void toggle() {
		assertTrue(other.hidden.contains(spec) && spec.allowFlight && spec.flying && spec.gameMode == GameMode.CREATIVE);
		for (int slot = 0; slot < 4; slot++) {
			assertEquals(Material.AIR, spec.inventory.armor[slot].type);
		}
		assertEquals("§aSpectate §7┃ §fTeleporter", spec.inventory.items[0].getItemMeta().getDisplayName());
		server.dispatchCommand(spec, "spec");
		assertFalse(other.hidden.contains(spec) || spec.allowFlight || spec.flying || spec.gameMode != GameMode.SURVIVAL);
		// Toggling off makes the plugin run spawn as the console, and the stub's plugin.yml does
		// not list that command.
		assertEquals(asList("Unknown command: spawn Spec"), server.console.messages);
		assertNull(spec.inventory.items[0]);
		assertSame(spec.inventory.armor[0], spec.inventory.items[1]);
	}

	@Test
	public void protectionOnlyWhileSpectating() {
		for (boolean spectating : new boolean[] { true, false }) {
			// Damage in either direction and item pickup are cancelled exactly while Spec is
			// spectating.
			for (Event event : new Event[] { new EntityDamageByEntityEvent(spec, other), new EntityDamageByEntityEvent(other, spec), new PlayerPickupItemEvent(spec) }) {
				assertEquals(spectating, cancelled(event));
			}
			server.dispatchCommand(spec, "spec");
		}
	}

	@Test
	public void teleporter() {
		assertTrue(cancelled(new PlayerInteractEvent(spec)));
		assertEquals("Other", ((SkullMeta) spec.open.items[1].getItemMeta()).getOwner());
		// Heads fill the slots from 0 in join order, and slots 45 and 53 hold the page buttons.
		assertEquals(asList("§2» §aSpec", "§2» §aOther", null, "§cPrevious Page", "§aNext Page"), asList(name(0), name(1), name(2), name(45), name(53)));
		spec.closeInventory();
		open(55);
		assertEquals("Too many people", spec.messages.get(1));
		// Without the teleporter in slot 0, the interact opens no menu.
		spec.inventory.clear();
		open(0);
		assertNull(spec.open);
	}

	@Test
	public void teleporterClicks() {
		open(2);
		assertEquals("§a§lSpectate §7» §fTeleported to §7Other", click(1));
		assertNull(spec.open);
		assertSame(other.getLocation(), spec.getLocation());
		open(2);
		server.leave(other);
		assertEquals("§cThat player is not online!", click(1));
		// Other has left, so Spec plus P1 to P44 fill one 45-slot page exactly, and next refuses
		// and stays on that page.
		open(45);
		assertEquals("§cNo more pages :(", click(53));
		assertEquals("§2» §aSpec", name(0));
		open(50);
		click(53);
		// Page two starts at the 46th player, P45, and ends with P49 in slot 4.
		assertEquals(asList("§2» §aP45", "§2» §aP49", null), asList(name(0), name(4), name(5)));
		assertEquals("§cNo more pages :(", click(53));
		click(45);
		assertEquals("§2» §aSpec", name(0));
		assertEquals("§cNo more pages :(", click(45));
	}

	@Test
	public void joinerCannotSeeSpectator() {
		// A late joiner gets the spectator hidden, and Spec quitting restores visibility and
		// flight.
		assertTrue(server.join("Late").hidden.contains(spec));
		server.leave(spec);
		assertFalse(other.hidden.contains(spec) || spec.flying);
	}
}
