// Stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player {
	private Location location;
	private final String[] permissions;

	public Player(Location location, String... permissions) {
		this.location = location;
		this.permissions = permissions;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	/**
	 * Prints to stdout; Bukkit delivers it to the player instead.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return java.util.Arrays.asList(permissions).contains(name);
	}
}
