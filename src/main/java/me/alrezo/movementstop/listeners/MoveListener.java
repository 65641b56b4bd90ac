package me.alrezo.movementstop.listeners;

import me.alrezo.movementstop.MovementStop;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Any value other than the text "false", including one that is neither, lets players move.
 */
public class MoveListener implements Listener {
    private MovementStop plugin;

    public MoveListener(MovementStop main){
        this.plugin = main;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        // Read as text, like the toggle command: "false" means nobody may walk.
        if(plugin.getConfig().get("toggled").toString().equals("false")){
            event.setCancelled(true);
        }
    }
}
