package org.bukkit.entity;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public class Projectile extends Entity {
	private final Entity shooter;

	public Projectile(EntityType type, Entity shooter) {
		super(type, shooter.getLocation());
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}
}
