package me.Norrovo.watchdog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class WatchdogTest {
	@Test
	public void specHidesThePlayer() throws Exception {
		Server server = new Server();
		Player spec = server.join("Spec", new Location(0, 64, 0), "spec.tate");
		Player other = server.join("Other", new Location(9, 64, 9));
		assertTrue(server.dispatchCommand(spec, "spec"));
		assertTrue(other.hidden.contains(spec));
		assertFalse(spec.hidden.contains(other));
	}
}
