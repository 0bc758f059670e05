package org.bukkit.entity;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public enum EntityType {
	PLAYER, ZOMBIE, CREEPER, ENDER_PEARL, DROPPED_ITEM
}
