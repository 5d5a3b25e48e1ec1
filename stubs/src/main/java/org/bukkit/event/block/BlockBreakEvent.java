// Stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's cancellable BlockBreakEvent, this record has no cancel state.
 */
public record BlockBreakEvent(Player getPlayer, Block getBlock) {
}
