// Stand-in for the Bukkit API.
package org.bukkit.event.player;

/**
 * Carries no player or locations.
 */
public class PlayerMoveEvent {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
