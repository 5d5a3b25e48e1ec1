/*
 * Tracks, per online player, the last block placed and how many placements in a row landed on that
 * same location, teleporting the player half a block down once the count reaches the limit. Three
 * static lists stay parallel, so one index names one player in all of them, and every add or
 * remove must touch all three. Joining adds an entry, quitting removes it, placing grows or
 * restarts the count, and breaking the tracked block clears it.
 */
package vdw.maxim.antibypass;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiBypass extends JavaPlugin {
	
	public AntiBypassListener listener;
	
	/**
	 * The running count is compared with >=, so with 4 the fourth straight placement at one
	 * location triggers.
	 */
	public static double maxPlaceCount = 4;
	public static List<Player> playerList = new ArrayList<Player>();
	public static List<Block> blockList = new ArrayList<Block>();
	public static List<Integer> placeCount = new ArrayList<Integer>();

	public void onEnable() {
		this.listener = new AntiBypassListener();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(listener, this);
		// Players already online at enable time get no join event, so they are added here.
		for (Player pl : getServer().getOnlinePlayers()) {
			playerList.add(pl);
			blockList.add(null);
			placeCount.add(0);
		}
	}
	
	public void onDisable() {
	}
	
	
	public class AntiBypassListener implements Listener {
		
		@EventHandler
		public void onPlayerJoin(PlayerJoinEvent e) {
			Player player = e.getPlayer();
			playerList.add(player);
			blockList.add(null);
			placeCount.add(0);
		}
		
		@EventHandler
		public void onPlayerQuit(PlayerQuitEvent e) {
			Player player = e.getPlayer();
			// Removing by the same index from each list keeps the three aligned.
			int index = playerList.indexOf(player);
			playerList.remove(index);
			blockList.remove(index);
			placeCount.remove(index);
		}
		
		@EventHandler(priority = EventPriority.HIGHEST)
		public void onBlockBreak(BlockBreakEvent e) {
			Player player = e.getPlayer();
			Block block = e.getBlock();
			if (playerList.contains(player)) {
				int index = playerList.indexOf(player);
				Block prevBlock = blockList.get(index);
				if (prevBlock != null) {
					// Equal locations mean the same block; breaking the tracked block
					// clears the streak.
					if (block.getLocation().equals(prevBlock.getLocation())) {
						blockList.set(index, null);
						placeCount.set(index, 0);
					}
				}
			}	
		}

		@EventHandler(priority = EventPriority.HIGHEST)
		public void onBlockPlace(BlockPlaceEvent e) {
			Player player = e.getPlayer();
			Block block = e.getBlock();
			if (playerList.contains(player)) {
				int index = playerList.indexOf(player);
				Block prevBlock = blockList.get(index);
				if (prevBlock != null) {
					if (block.getLocation().equals(prevBlock.getLocation())) {
						// Example: four placements at one spot give counts 1, 2, 3, 4, and the
						// check passes from the fourth on.
						int nextCount = placeCount.get(index) + 1;
						placeCount.set(index, nextCount);
						if (nextCount >= maxPlaceCount && !player.hasPermission("antibypass.ignore")) {
							// The count is not reset here, so each further placement at that spot
							// teleports again.
							player.teleport(player.getLocation().subtract(0, 0.5, 0));
							player.sendMessage(ChatColor.DARK_RED + "[AntiBypass] Teleported down!");
						}
					} else {
						placeCount.set(index, 1);
						blockList.set(index, block);
					}
				} else {
					placeCount.set(index, 1);
					blockList.set(index, block);
				}
			}
		}
	}
}
