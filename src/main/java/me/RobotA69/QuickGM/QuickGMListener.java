/*
 * Switches a sneaking player between survival and creative when they right-click a block whose
 * type matches the numeric ID stored in the plugin config.
 */
package me.RobotA69.QuickGM;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class QuickGMListener implements Listener {
	QuickGM plugin;

	QuickGMListener(QuickGM instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onBlockInteract(PlayerInteractEvent event){
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			Player player = event.getPlayer();
			if (event.getClickedBlock().getType() == Material.getMaterial(plugin.getConfig().getInt("RIGHT_CLICK_GM_BLOCK"))){
				// The mode is captured once before any change, so the second check still sees the
				// old mode. Re-reading it after switching survival to creative would switch the
				// player straight back.
				GameMode gameMode = player.getGameMode();
				if (player.isSneaking() && (player.hasPermission("QuickGM.sneak") || player.isOp())) {
					if (gameMode == GameMode.SURVIVAL) {
						player.setGameMode(GameMode.CREATIVE);
					}
					if (gameMode == GameMode.CREATIVE) {
						player.setGameMode(GameMode.SURVIVAL);
					}
				}
			}
		}
	}
	

}
