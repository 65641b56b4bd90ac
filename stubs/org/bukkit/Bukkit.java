// Stand-in for the Bukkit API: what StandInServer sets up for the plugin.
package org.bukkit;

import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    public static CommandSender getConsoleSender() {
        return () -> "CONSOLE";
    }

    public static PluginManager getPluginManager() {
        // Ignores the plugin argument, unlike Bukkit, which refuses to register listeners for a
        // plugin that is not enabled.
        return (listener, plugin) -> StandInServer.listeners.add(listener);
    }

    public static BukkitScheduler getScheduler() {
        return (plugin, task, delay, period) -> StandInServer.ticks.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    }
}
