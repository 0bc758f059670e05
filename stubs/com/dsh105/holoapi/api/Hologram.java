/*
 * Prints each show and clear on the example server instead of displaying anything, unlike HoloAPI.
 */
package com.dsh105.holoapi.api;

// Stand-in of HoloAPI (stubs/, not the real plug-in): a hologram that the example server prints.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Hologram {
	private final Location location;
	private final String[] lines;
	private final List<String> viewers = new ArrayList<>();

	Hologram(Location location, String[] lines) {
		this.location = location;
		this.lines = lines;
	}

	public void show(Player p) {
		viewers.add(p.getName());
		Bukkit.getServer().print("hologram shown to " + p.getName() + " at " + location + ": "
				+ ChatColor.stripColor(String.join(" | ", lines)));
	}

	public void clearAllPlayerViews() {
		Bukkit.getServer().print("hologram at " + location + " cleared for " + viewers);
		viewers.clear();
	}
}
