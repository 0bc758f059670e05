package org.bukkit;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.UUID;

public interface OfflinePlayer {
	public UUID getUniqueId();
}
