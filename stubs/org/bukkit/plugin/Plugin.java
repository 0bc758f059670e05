package org.bukkit.plugin;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public interface Plugin {
	public String getName();

	public boolean isEnabled();
}
