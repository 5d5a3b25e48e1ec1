// Server stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public record Server(PluginManager getPluginManager, List<Player> getOnlinePlayers) {
	public Server() {
		this(new PluginManager(new ArrayList<>()), new ArrayList<>());
	}

	public void enablePlugin() throws Exception {
		Properties yml = new Properties();
		// Read as Java Properties rather than YAML, which is enough for a flat main: line.
		yml.load(getClass().getResourceAsStream("/plugin.yml"));
		var plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		var server = new Server();
		var player = new Player(new Location(null, 0, 64, 0));
		server.getOnlinePlayers.add(player);
		server.enablePlugin();
		for (int i = 0; i < 4; i++) {
			server.getPluginManager.callEvent(new BlockPlaceEvent(player, new Block(player.getLocation())));
		}
	}
}
