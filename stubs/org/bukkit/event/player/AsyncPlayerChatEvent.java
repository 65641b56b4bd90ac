// Stand-in for the Bukkit API: a chat line and the player who sent it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public record AsyncPlayerChatEvent(Player getPlayer, String getMessage) {
}
