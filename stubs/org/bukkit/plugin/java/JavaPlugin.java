// Stand-in for the Bukkit API: a plugin, its plugin.yml commands and plugins/NAME/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    /**
     * Read here directly, unlike Bukkit, whose JavaPlugin requires its own plugin class loader.
     */
    private final Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    private final File file = new File("plugins/" + description.get("name"), "config.yml");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        Map<?, Map<String, String>> declared = (Map) description.get("commands");
        return declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new PluginCommand(declared.get(n).get("usage"))) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            try {
                Map<String, Object> values = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : new LinkedHashMap<>();
                // Defaults are kept apart, so get sees them only after copyDefaults(true), unlike
                // Bukkit, where get falls back to defaults anyway.
                config = new FileConfiguration(values, new Yaml().load(getClass().getResourceAsStream("/config.yml")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        save(getConfig().saveToString());
    }

    public void saveDefaultConfig() {
        if (!file.exists()) {
            save(null);
        }
    }

    // Writes the text, or where it is null the bundled config.yml.
    private void save(String text) {
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), text != null ? text : new String(getClass().getResourceAsStream("/config.yml").readAllBytes()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
