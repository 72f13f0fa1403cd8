// Bukkit stand-in //
package org.bukkit.command;

import java.util.*;

import org.bukkit.entity.Player;

public class CommandSender {
	String name;
	public boolean op;
	public Set<String> permissions = new HashSet<>();

	public CommandSender(String name) {
		this.name = name;
	}

	/**
	 * Messages go to standard output, prefixed by a player's bracketed name, instead of to the
	 * player's chat.
	 */
	public void sendMessage(String message) {
		System.out.println(this instanceof Player ? "[" + name + "] " + message : message);
	}

	public boolean hasPermission(String permission) {
		return !(this instanceof Player) || op || permissions.contains(permission);
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}
}
