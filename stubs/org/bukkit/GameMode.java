package org.bukkit;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE
}
