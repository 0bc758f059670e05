package com.dsh105.holoapi.api;

// Stand-in of HoloAPI (stubs/, not the real plug-in): a hologram that the example server prints.

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramFactory {
	private Location location;
	private String[] lines;

	public HologramFactory(Plugin owner) {
	}

	public HologramFactory withLocation(Location location) {
		this.location = location;
		return this;
	}

	public HologramFactory withText(String... lines) {
		this.lines = lines;
		return this;
	}

	public Hologram build() {
		return new Hologram(location, lines);
	}
}
