package org.bukkit;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static ExampleServer server;

	public static ExampleServer getServer() {
		return server;
	}

	public static int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers())
			p.sendMessage(message);
		return server.players.size();
	}

	/**
	 * The owner is ignored here, while Bukkit makes it the inventory's holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static Messenger getMessenger() {
		return server.messenger;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(server.players.values());
	}

	/**
	 * This looks up only the exact, case-sensitive name, while Bukkit's getPlayer(String) also
	 * matches a partial, case-insensitive name.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static String getVersion() {
		return "ExampleServer (Bukkit 1.7 stand-in)";
	}

	public static World getWorld(String name) {
		return server.worlds.get(name);
	}
}
