// Bukkit server stand-in //
package org.bukkit;

import java.net.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	PluginManager pluginManager = new PluginManager();
	List<JavaPlugin> plugins = new ArrayList<>();
	Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * A player is created the first time any command line names it, with no joining step.
	 */
	Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.description = description;
		plugins.add(plugin);
		plugin.onEnable();
	}

	void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : plugins)
			((Map<String, Map<String, String>>) plugin.description.get("commands")).forEach((name, command) -> {
				// As in Bukkit, a false return from onCommand prints the usage with <command>
				// replaced by the typed label, but permission entries in plugin.yml are never
				// checked here.
				if (name.equalsIgnoreCase(words[0]) && !plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)))
					sender.sendMessage(command.get("usage").replace("<command>", words[0]));
			});
	}

	public boolean line(String line) throws Exception {
		String[] words = line.split(" ", 3);
		switch (words[0]) {
		case "stop" -> plugins.forEach(JavaPlugin::onDisable);
		case "op" -> player(words[1]).op = true;
		case "perm" -> player(words[1]).permissions.add(words[2]);
		case "sneak" -> player(words[1]).sneaking ^= true;
		case "as" -> command(player(words[1]), words[2]);
		case "click" -> pluginManager.callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, () -> Material.getMaterial(Integer.parseInt(words[2]))));
		default -> command(new CommandSender("CONSOLE"), line);
		}
		return !line.equals("stop");
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (Path jar : Files.newDirectoryStream(Path.of("plugins"), "*.jar"))
			server.load(new URLClassLoader(new URL[] { jar.toUri().toURL() }, Server.class.getClassLoader()));
		for (Scanner in = new Scanner(System.in); in.hasNextLine() && server.line(in.nextLine());)
			;
	}
}
