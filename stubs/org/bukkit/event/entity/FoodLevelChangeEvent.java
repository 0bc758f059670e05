package org.bukkit.event.entity;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.entity.Entity;

public class FoodLevelChangeEvent extends EntityEvent {
	public FoodLevelChangeEvent(Entity entity) {
		super(entity);
	}
}
