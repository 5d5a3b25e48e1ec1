// Stand-in.
package org.bukkit;

public record Location(double x, double y, double z) {
	public Location subtract(double x, double y, double z) {
		return new Location(this.x - x, this.y - y, this.z - z);
	}

	public double distance(Location o) {
		return Math.hypot(Math.hypot(x - o.x, y - o.y), z - o.z);
	}
}
