// Stand-in for the Bukkit API: a config's values, and the defaults that can be copied in.
package org.bukkit.configuration.file;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    // The config serves as its own options.
    public FileConfiguration options() {
        return this;
    }

    public void copyDefaults(boolean value) {
        if (value) {
            defaults.forEach(values::putIfAbsent);
        }
    }

    public Object get(String path) {
        // Ignores defaults, unlike Bukkit, which falls back to them.
        return values.get(path);
    }

    public void set(String path, Object value) {
        values.put(path, value);
    }

    public String saveToString() {
        return new Yaml().dump(values);
    }
}
