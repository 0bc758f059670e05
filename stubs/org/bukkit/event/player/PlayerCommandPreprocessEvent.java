package org.bukkit.event.player;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.entity.Player;

public class PlayerCommandPreprocessEvent extends PlayerEvent {
	private final String message;

	public PlayerCommandPreprocessEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
