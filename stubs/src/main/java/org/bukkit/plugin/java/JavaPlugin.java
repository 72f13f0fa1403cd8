// Bukkit stand-in //
package org.bukkit.plugin.java;

import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public Server server;
	public Map<String, Object> description;
	FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Unlike Bukkit, no defaults are taken from a config.yml in the jar.
	 */
	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration("plugins/" + description.get("name") + "/config.yml");
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}
}
