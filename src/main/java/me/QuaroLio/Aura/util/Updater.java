package me.QuaroLio.Aura.util;

import java.io.File;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in of the update check against the plug-in's download page: out of reach here, so it
 * checks and downloads nothing.
 */
public class Updater {
	
	public enum UpdateType {
		DEFAULT
	}
	
	/**
	 * All arguments are ignored, so building one has no effect.
	 */
	public Updater(Plugin plugin, int id, File file, UpdateType type, boolean announce) {
	}
}
