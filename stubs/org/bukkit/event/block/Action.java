package org.bukkit.event.block;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
