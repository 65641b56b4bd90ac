// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    /**
     * Returns nothing here; Bukkit returns the task id.
     */
    void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
}
