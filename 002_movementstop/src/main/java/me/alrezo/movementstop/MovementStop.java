package me.alrezo.movementstop;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class MovementStop extends JavaPlugin {
    /**
     * Set in onEnable and never cleared in onDisable, so it still holds this plugin after disable
     * until the next enable replaces it.
     */
    private static MovementStop instance;

    @Override
    public void onEnable() {
        instance = this;

        // Listeners registered for this plugin are unregistered by Bukkit when the plugin is
        // disabled.
        Bukkit.getPluginManager().registerEvents(new MoveListener(), this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MovementStop enabled!");
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MovementStop disabled!");
    }
}
