package org.bukkit.plugin.messaging;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {
	private final Set<String> channels = new HashSet<>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		channels.add(channel);
	}
}
