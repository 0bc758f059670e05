package org.bukkit.entity;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.Location;

public class Creeper extends Entity {
	private final Entity target;

	public Creeper(Location location, Entity target) {
		super(EntityType.CREEPER, location);
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}
}
