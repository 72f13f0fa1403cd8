// Bukkit stand-in //
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	GameMode gameMode = GameMode.SURVIVAL;
	public boolean sneaking;

	public Player(String name) {
		super(name);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/**
	 * Prints each change, which Bukkit's setGameMode does not.
	 */
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		System.out.println(getName() + ": " + mode);
	}

	public boolean isSneaking() {
		return sneaking;
	}
}
