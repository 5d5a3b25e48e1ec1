/*
 * Drives the AntiBypass plugin through the stub server by firing join, quit, place and break
 * events, then checks the tracked player's height and the printed messages. Each enablePlugin call
 * builds a new plugin instance, but playerList, blockList and placeCount are static, so their
 * contents can carry over between tests.
 */
package vdw.maxim.antibypass;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.Test;

public class AntiBypassTest {
	private final Server server = new Server();
	private final Player player = new Player(new Location(null, 0, 64, 0));
	private final Block block = new Block(new Location(null, 0, 63, 0));
	private final Object place = new BlockPlaceEvent(player, block);

	/**
	 * Fires the events in order and returns the tracked player's y afterwards; 64 means no
	 * teleport happened.
	 */
	private double call(Object... events) throws Exception {
		for (Object event : events) {
			server.getPluginManager().callEvent(event);
		}
		return player.getLocation().y();
	}

	@Test
	public void fourthPlaceInARowTeleportsDownUnlessIgnored() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		// Starts at the same position but holds the ignore permission, which the stub matches by
		// exact name.
		Player ignored = new Player(player.getLocation(), "antibypass.ignore");
		Object ignoredPlace = new BlockPlaceEvent(ignored, block);
		// Same coordinates as block, but the non-null World makes the two Location records
		// unequal.
		Block other = new Block(new Location(new World() {}, 0, 63, 0));
		Object otherPlace = new BlockPlaceEvent(player, other);
		// Added before enabling, so this player is online without ever sending a join event.
		server.getOnlinePlayers().add(player);
		server.enablePlugin();
		call(new PlayerJoinEvent(ignored), ignoredPlace, ignoredPlace, ignoredPlace, ignoredPlace);
		call(otherPlace, otherPlace, otherPlace, place, place, place, new BlockBreakEvent(player, other), place);
		assertEquals(63.5, call(new BlockBreakEvent(player, block), place, place, place), 0);
		// The whole captured output must be this single line, so no other event in this test may
		// print a message.
		assertEquals("\u00a74[AntiBypass] Teleported down!", out.toString().trim());
	}

	@Test
	public void joinTracksAndQuitDropsFromAllLists() throws Exception {
		server.enablePlugin();
		call(new PlayerJoinEvent(player), place, place, place, place, new PlayerQuitEvent(player));
		assertEquals(63.5, call(place, place, place, place), 0);
		assertEquals(2 * AntiBypass.playerList.size(), AntiBypass.blockList.size() + AntiBypass.placeCount.size());
	}
}
