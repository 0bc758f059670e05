package org.bukkit.command;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public interface CommandExecutor {
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
