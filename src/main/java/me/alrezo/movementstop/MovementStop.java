/*
 * Bukkit plugin entry point: on enable it keeps a static reference to itself, writes the config
 * with defaults filled in, registers the move and chat listeners, and schedules a Lag task. It
 * then binds the movementstop command executor; on disable it only logs and writes the default
 * config.
 */
package me.alrezo.movementstop;

import me.alrezo.movementstop.commands.MovementStopCommand;
import me.alrezo.movementstop.listeners.ChatListener;
import me.alrezo.movementstop.listeners.MoveListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class MovementStop extends JavaPlugin {
    private static MovementStop instance;

    @Override
    public void onEnable() {
        // Plugin startup logic
        instance = this;
        // Merging bundled defaults into the loaded config means saveConfig writes any default keys
        // the file lacks.
        getConfig().options().copyDefaults(true);
        saveConfig();

        Bukkit.getPluginManager().registerEvents(new MoveListener(instance), this);
        Bukkit.getPluginManager().registerEvents(new ChatListener(instance), this);
        // Zero delay and a period of one tick, so the Lag task runs every server tick from
        // startup.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Lag(), 0L, 1L);

        this.getCommand("movementstop").setExecutor(new MovementStopCommand(instance));
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MovementStop enabled!");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MovementStop disabled!");
        // saveDefaultConfig writes the bundled config.yml only when no config file exists yet, so
        // saved changes are not replaced.
        saveDefaultConfig();
    }
}
