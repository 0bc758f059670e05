package org.bukkit.plugin.java;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin {
	private PluginDescriptionFile description;
	private File dataFolder, file;
	private URLClassLoader loader;
	private boolean enabled;

	/** What the server hands a plug-in before it enables it. */
	public void init(PluginDescriptionFile description, File dataFolder, File file, URLClassLoader loader) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
		this.loader = loader;
		enabled = true;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public String getName() {
		return description.getName();
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	protected File getFile() {
		return file;
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().getCommand(name);
	}

	/** A resource of the plug-in's own jar or folder. */
	public InputStream getResource(String name) {
		URL url = loader == null ? null : loader.findResource(name);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}
}
