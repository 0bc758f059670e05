package org.bukkit.event.inventory;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryCloseEvent extends Event {
	private final Player player;

	public InventoryCloseEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
