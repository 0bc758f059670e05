package org.bukkit.event.player;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
	private final Entity drop;

	public PlayerDropItemEvent(Player player, Entity drop) {
		super(player);
		this.drop = drop;
	}

	public Entity getItemDrop() {
		return drop;
	}
}
