/*
 * Completes the toggle command's fallback while "listener-on" is "true": a chat message reading
 * "true" or "false" (any case) from the stored player is written to "toggled" and disarms the
 * listener. Any other message from that player gets a reminder and leaves it armed.
 */
package me.alrezo.movementstop.listeners;

import me.alrezo.movementstop.MovementStop;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
    private MovementStop plugin;


public ChatListener(MovementStop main){
        this.plugin = main;
        }

@EventHandler
public void onPlayerChat(AsyncPlayerChatEvent event){
        // Only acts while armed by the toggle command; the reply is taken from no other player,
        // just the stored one.
        if(plugin.getConfig().get("listener-on").equals("true") && event.getPlayer().getName().equals(plugin.getConfig().get("player-name"))){
            // The event is not cancelled, so the player's answer is still broadcast as normal
            // chat.
            if(event.getMessage().equalsIgnoreCase("true")){
                plugin.getConfig().set("toggled", "true");
                // Clearing the flag disarms the listener, so later messages from this player leave
                // the config alone.
                plugin.getConfig().set("listener-on", "false");
                plugin.saveConfig();
            }
            else if(event.getMessage().equalsIgnoreCase("false")){
                plugin.getConfig().set("toggled", "false");
                plugin.getConfig().set("listener-on", "false");
                plugin.saveConfig();
            }else{
                event.getPlayer().sendMessage(ChatColor.RED + "Invalid response.");
                event.getPlayer().sendMessage(ChatColor.RED + "Please type false or true in the chat in order to automatically change it.");
            }
        }
    }
}
