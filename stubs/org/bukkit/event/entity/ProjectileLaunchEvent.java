package org.bukkit.event.entity;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.entity.Projectile;

public class ProjectileLaunchEvent extends EntityEvent {
	public ProjectileLaunchEvent(Projectile projectile) {
		super(projectile);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}
}
