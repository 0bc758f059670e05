package org.bukkit.plugin.messaging;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.plugin.Plugin;

public class Messenger {
	/** Channels need no registration here: a player's plug-in messages are printed whatever their channel. */
	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
	}
}
