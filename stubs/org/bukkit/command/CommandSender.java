package org.bukkit.command;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public interface CommandSender {
	public void sendMessage(String message);
}
