package me.QuaroLio.Aura.util;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in of the usage-statistics client: its service can't be reached here, so it sends nothing.
 */
public class Metrics {
	
	public Metrics(Plugin plugin) throws IOException {
	}
	
	public boolean start() {
		// This always gives false, and the constructor keeps nothing.
		return false;
	}
}
