// Stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;

public class JavaPlugin {
	/**
	 * Stays null until a caller assigns it, whereas Bukkit sets the server when loading the
	 * plugin.
	 */
	public Server server;

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}
}
