// Stand-in.
package org.bukkit;

/**
 * Declares none of the methods Bukkit's World interface has.
 */
public interface World {
}
