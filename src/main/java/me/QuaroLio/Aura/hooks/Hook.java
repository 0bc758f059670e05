package me.QuaroLio.Aura.hooks;

import org.bukkit.plugin.Plugin;

/**
 * Shared contract for optional plugin integrations.
 */
public interface Hook {
	//Return the plugin instance if enabled, else null
	public Plugin getPlugin();
	//Check if plugin is enabled
	public boolean isEnabled();
	//Add plugin
	public void start(Plugin pl);
}
