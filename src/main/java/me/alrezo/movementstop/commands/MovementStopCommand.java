/*
 * Handles the movementstop subcommands, looking only at the first argument. toggle flips the
 * string-valued "toggled" config key and saves it. If that value is neither "true" nor "false",
 * toggle instead stores the calling player's name and sets "listener-on" so ChatListener can take
 * the answer from chat. debug reports rounded TPS, a lag percentage, used heap in MiB and system
 * CPU load, and help prints usage. An unrecognised word still returns true, with no output.
 */
package me.alrezo.movementstop.commands;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.alrezo.movementstop.Lag;
import me.alrezo.movementstop.MovementStop;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MovementStopCommand implements CommandExecutor {

    private MovementStop plugin;

    public MovementStopCommand(MovementStop main){
        this.plugin = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning false makes Bukkit show the usage text declared for the command.
        if(args.length == 0){
            return false;
        }
        if(args[0].equalsIgnoreCase("toggle")){
            // Matching on toString accepts either a YAML boolean or the strings "true"/"false"
            // this class writes.
            switch(plugin.getConfig().get("toggled").toString()){
                case "false":
                    sender.sendMessage(ChatColor.GREEN + "Movement toggled! You can walk now!");
                    // Values are stored as strings, which is what ChatListener compares against.
                    plugin.getConfig().set("toggled", "true");
                    plugin.saveConfig();
                    break;
                case "true":
                    sender.sendMessage(ChatColor.GREEN + "Movement toggled! You can't walk now!");
                    plugin.getConfig().set("toggled", "false");
                    plugin.saveConfig();
                    break;
                default:
                    sender.sendMessage(ChatColor.RED + "The value for toggled is not true or false.");
                    // Console senders cannot answer in chat, so they only get the error and no
                    // listener is armed.
                    if(sender instanceof Player){
                        plugin.getConfig().set("player-name", sender.getName());
                        plugin.getConfig().set("listener-on", "true");
                        plugin.saveConfig();
                        sender.sendMessage(ChatColor.RED + "Please type false or true in the chat in order to automatically change it.");
                    }
                    break;
            }
        }

        if(args[0].equalsIgnoreCase("debug")){
            sender.sendMessage(ChatColor.GREEN + "Preparing debug information. Please stand by.");
            double tps = Lag.getTPS();
            // For example, TPS 15 gives (1 − 15/20) × 100 = 25; Math.round yields a long that is
            // widened back to double, so it prints as "25.0%".
            double lag = Math.round((1.0D - tps / 20.0D) * 100.0D);

            Runtime r = Runtime.getRuntime();
            // 1048576 is 1024 × 1024, so dividing by it turns bytes into whole MiB, truncating.
            long ramLoad = 1048576L;
            // Heap currently in use: memory reserved by the JVM minus its free part, not the
            // maximum heap.
            long memUsed = (r.totalMemory() - r.freeMemory()) / ramLoad;

            com.sun.management.OperatingSystemMXBean osBean = ManagementFactory.getPlatformMXBean(
                    com.sun.management.OperatingSystemMXBean.class);

            // Locale.ROOT forces '.' as the separator so Double.parseDouble can read the string
            // back; "#.##" keeps at most two decimals, e.g. 12.349 becomes "12.35".
            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ROOT));
            sender.sendMessage(ChatColor.RED + " \u00bb\u00bb Server load \u00ab\u00ab " );

            sender.sendMessage(ChatColor.GOLD + "   LAG: " + lag + "%");
            // Rounded to a whole number, e.g. 19.6 shows as 20.
            sender.sendMessage(ChatColor.GOLD + "   TPS: " + Math.round(tps));
            sender.sendMessage(ChatColor.GOLD + "   RAM-Load: " + memUsed);
            sender.sendMessage(ChatColor.GOLD + "   CPU-Load: " + Double.parseDouble(df.format(osBean.getSystemCpuLoad() * 100)) + "%");
        }

        if(args[0].equalsIgnoreCase("help")){
            // The embedded \n characters split this single message into separate chat lines.
            sender.sendMessage(ChatColor.GOLD + "---------" + ChatColor.WHITE + "" + ChatColor.BOLD + "Help: MovementStop" + ChatColor.RESET + ChatColor.GOLD + "--------------------\n"
            + ChatColor.RESET + ChatColor.GRAY + "Below is a list of all MovementStop commands:\n"
            + ChatColor.RESET + ChatColor.YELLOW + "/movementstop debug:" + ChatColor.WHITE + "" + ChatColor.BOLD + "Gets debug info.\n"
            + ChatColor.RESET + ChatColor.YELLOW + "/movementstop toggle:" + ChatColor.WHITE + "" + ChatColor.BOLD + "Toggles movement.");
        }
        return true;
    }
}
