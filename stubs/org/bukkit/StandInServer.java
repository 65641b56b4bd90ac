// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, ticks twenty times a
// second and runs console lines on its tick thread: a command, "chat NAME TEXT", "move NAME" or
// "stop".
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class StandInServer {
    static final List<Listener> listeners = new ArrayList<>();
    static ScheduledExecutorService ticks;

    public static void main(String[] args) throws Exception {
        Map<String, String> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
        ticks = Executors.newSingleThreadScheduledExecutor();
        plugin.onEnable();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String next; (next = console.readLine()) != null && !next.equals("stop"); ) {
            String line = next;
            String[] words = line.split(" ", 3);
            // Chat events, which Bukkit fires off the main thread, run here on the tick thread,
            // and each line is awaited before the next one is read.
            ticks.submit(() -> {
                Player player = () -> words[1];
                if (words[0].equals("move")) {
                    PlayerMoveEvent event = new PlayerMoveEvent();
                    fire(event);
                    System.out.println(words[1] + (event.isCancelled() ? "'s step was cancelled" : " took a step"));
                } else if (!words[0].equals("chat")) {
                    dispatch(plugin, Bukkit.getConsoleSender(), line);
                } else if (words[2].startsWith("/")) {
                    dispatch(plugin, player, words[2].substring(1));
                } else {
                    fire(new AsyncPlayerChatEvent(player, words[2]));
                    System.out.println("<" + words[1] + "> " + words[2]);
                }
                return null;
            }).get();
        }
        ticks.shutdownNow();
        plugin.onDisable();
        listeners.clear();
    }

    private static void fire(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Handlers are matched by parameter type alone; Bukkit also honours priority and
                // ignoreCancelled.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private static void dispatch(JavaPlugin plugin, CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
