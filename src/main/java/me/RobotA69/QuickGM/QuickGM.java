/*
 * Toggles players between survival and creative mode through three chat commands, and through a
 * listener registered at enable time that reacts to right-clicks on a configured block. onEnable
 * sets up the config key the listener reads. onCommand dispatches on the command name and checks
 * permissions and argument counts before calling setGameMode on the sender or on a named online
 * player.
 */
package me.RobotA69.QuickGM;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class QuickGM extends JavaPlugin {

	// Creates a logger for use //
	private Logger log = Logger.getLogger("Minecraft");

	// When the plugin disables //
	@Override
	public void onDisable() {
		log.info("[QuickGM] QuickGM v2.0 has been disabled.");
	}

	// When the plugin enables //
	@Override
	public void onEnable() {
		log.info("[QuickGM] QuickGM v2.0 has been enabled.");
		
		
		// Creates a new event listener and registers it //
		PluginManager pm = getServer().getPluginManager();
		// The listener gets this plugin so it can read RIGHT_CLICK_GM_BLOCK from the config on
		// every block click.
		pm.registerEvents(new QuickGMListener(this), this);
		
		// Creates the config //
		FileConfiguration config = getConfig();
		config.options().header("Change this to change the block used to change your gamemode! Use the decimal block ID's from [url]http://www.minecraftwiki.net/wiki/Data_values[/url]");
		// Block ID 4 is the fallback when config.yml lacks the key; it must be added before
		// copyDefaults and saveConfig so that the key gets written to the file.
		config.addDefault("RIGHT_CLICK_GM_BLOCK", 4);
		config.options().copyDefaults(true);
		saveConfig();
		
	}

	// Command Handler
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		
		// "help" command //
		if ((cmd.getName().equalsIgnoreCase("QGM"))
				&& (sender.hasPermission("QuickGM.help"))) {
			// Without QuickGM.help this branch is skipped, and the method ends at return false.
			sender.sendMessage(ChatColor.GOLD + "-----QuickGM by PluginDev-----");
			sender.sendMessage(ChatColor.AQUA + "===[Command List]===");
			sender.sendMessage("/G = Changes your gamemode.");
			sender.sendMessage("/M [player] = Changes someone elses gamemode.");
			return true;
		}
		
		// "G" command //
		if ((cmd.getName().equalsIgnoreCase("G"))) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("You can only use this command in-game.");
				return true;
			}
			Player player = (Player) sender;
			// A player without QuickGM.G falls through the later checks to return false.
			if(sender.hasPermission("QuickGM.G")){
				// Any mode other than survival, such as adventure, is switched to survival.
				if(player.getGameMode() == GameMode.SURVIVAL){
					player.setGameMode(GameMode.CREATIVE);
					player.sendMessage(ChatColor.GOLD + "You are now in creative mode!");
					return true;
				}
				player.setGameMode(GameMode.SURVIVAL);
				player.sendMessage(ChatColor.GOLD + "You are now in survival mode!");
				return true;
			}
		}
		
		// "M [player]" command //
		if ((cmd.getName().equalsIgnoreCase("M"))
				&& (sender.hasPermission("QuickGM.M"))) {
			if (args.length < 1) {
				sender.sendMessage(ChatColor.DARK_RED + "Not enough arguments. Correct usage:");
				sender.sendMessage(ChatColor.DARK_RED + "Correct usage: /m [target]");
				return true;
			} else if(args.length==1){
				// getPlayer looks up an online player by name; null means no match.
				Player target = getServer().getPlayer(args[0]);
				if(target==null){
					sender.sendMessage(ChatColor.DARK_RED + "Target '" + ChatColor.BLUE + args[0] + ChatColor.DARK_RED + "' doesn't exist or isn't online.");
					return true;
				}
				
				// Only creative and survival are toggled, and only the target is told who changed
				// their mode. A target in any other mode is left unchanged and gets no message,
				// yet the command still returns true.
				if(target.getGameMode()==GameMode.CREATIVE){
					target.setGameMode(GameMode.SURVIVAL);
					target.sendMessage(ChatColor.GOLD + "You were put in survival mode by " + sender.getName() + " !");
				} else if(target.getGameMode()==GameMode.SURVIVAL){
					target.setGameMode(GameMode.CREATIVE);
					target.sendMessage(ChatColor.GOLD + "You were put in creative mode by " + sender.getName() + " !");
				}
				return true;
				
			} else if(args.length >1){
				sender.sendMessage(ChatColor.DARK_RED + "Too many arguments. Correct usage:");
				sender.sendMessage(ChatColor.DARK_RED + "Correct usage: /m [target]");
				return true;
			}
			
		}
		
		
		
		// Reached when the command name matches no branch or a permission check failed.
		return false;
	}

}
