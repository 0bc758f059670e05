package org.bukkit.plugin;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	/** @param yml what plugin.yml holds */
	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}
}
