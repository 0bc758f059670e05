package org.bukkit.event;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public interface Listener {
}
