// Stand-in for the Bukkit API: a player's messages are printed with the name.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    @Override
    default void sendMessage(String message) {
        System.out.println("[to " + getName() + "] " + message);
    }
}
