package me.alrezo.movementstop;

import me.alrezo.movementstop.commands.MovementStopCommand;
import me.alrezo.movementstop.listeners.ChatListener;
import me.alrezo.movementstop.listeners.MoveListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers both listeners and the movementstop command; everything shares this one plugin
 * instance and its config.
 */
public final class MovementStop extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
        MovementStop instance = this;
        // Merges bundled defaults into the loaded config so missing keys get values, and writes
        // them to disk.
        getConfig().options().copyDefaults(true);
        saveConfig();

        Bukkit.getPluginManager().registerEvents(new MoveListener(instance), this);
        Bukkit.getPluginManager().registerEvents(new ChatListener(instance), this);

        this.getCommand("movementstop").setExecutor(new MovementStopCommand(instance));
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MovementStop enabled!");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "MovementStop disabled!");
        saveDefaultConfig();
    }
}
