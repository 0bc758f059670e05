package me.QuaroLio.Aura.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.QuaroLio.Aura.Main;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Gives the YAML files in the plug-in's data folder.
 */
public class ConfigManager {
	
	private JavaPlugin plugin;
	
	public ConfigManager(JavaPlugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * The file in the data folder, created with the folder when missing, and loaded.
	 */
	public Config getNewConfig(String name) {
		File file = new File(plugin.getDataFolder(), name);
		try {
			plugin.getDataFolder().mkdirs();
			// A file that already exists is left as it is, so its earlier contents get loaded.
			file.createNewFile();
		} catch (IOException e) {
			// A Config is still built on failure, so callers never get null.
			Main.instance.error(e);
		}
		return new Config(file);
	}
	
	/**
	 * One file; set saves it at once, since nothing else in the plug-in saves after a set.
	 */
	public static class Config {
		
		private File file;
		private YamlConfiguration cfg;
		private HashMap<String, String> comments = new HashMap<>();
		
		public Config(File file) {
			this.file = file;
			reloadConfig();
		}
		
		public boolean getBoolean(String path) {
			return cfg.getBoolean(path);
		}
		
		public String getString(String path) {
			return cfg.getString(path);
		}
		
		public int getInt(String path) {
			return cfg.getInt(path);
		}
		
		public double getDouble(String path) {
			return cfg.getDouble(path);
		}
		
		public List<String> getStringList(String path) {
			return cfg.getStringList(path);
		}
		
		public List<?> getList(String path) {
			return cfg.getList(path);
		}
		
		public boolean contains(String path) {
			return cfg.contains(path);
		}
		
		public ConfigurationSection getConfigurationSection(String path) {
			return cfg.getConfigurationSection(path);
		}
		
		public void set(String path, Object value) {
			cfg.set(path, value);
			saveConfig();
		}
		
		/**
		 * Writes the default only when the path is absent, so values already set are kept.
		 */
		public void check(String path, Object def) {
			// This only sets the value in memory; nothing is written until set or saveConfig runs.
			if (!contains(path)) cfg.set(path, def);
		}
		
		/**
		 * As check, and the comment stands as a # line above the key whenever the file is saved.
		 */
		public void check(String path, Object def, String comment) {
			comments.put(path, comment);
			check(path, def);
		}
		
		/**
		 * Re-reads the same file into this object, so everyone holding it sees the new values.
		 */
		public void reloadConfig() {
			cfg = YamlConfiguration.loadConfiguration(file);
		}
		
		public void saveConfig() {
			StringBuilder out = new StringBuilder();
			List<String> path = new ArrayList<>();
			// The text is rebuilt on each save, and every registered comment is placed above its
			// key; comments live only in the map.
			for (String line : cfg.saveToString().split("\n")) {
				String key = line.trim();
				// Depth comes from indentation at two spaces a level: "  enable: false" gives 2 /
				// 2 = 1.
				int depth = line.indexOf(key) / 2;
				// List items and lines without a colon leave the path as it is and get no comment.
				if (!key.startsWith("-") && key.contains(":")) {
					while (path.size() > depth) path.remove(path.size() - 1);
					// Deeper keys are dropped first, so a top-level "stats:" after
					// bungeecord.enable gives the path stats. Quotes are removed so '0' matches 0.
					path.add(key.substring(0, key.indexOf(':')).replace("'", ""));
					// Comments are looked up by dotted path, e.g. bungeecord.enable.
					String comment = comments.get(String.join(".", path));
					// The # line takes the key's own indentation.
					if (comment != null) out.append(line, 0, depth * 2).append("# ").append(comment).append('\n');
				}
				out.append(line).append('\n');
			}
			try {
				// The whole file is replaced.
				Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
			} catch (IOException e) {
				Main.instance.error(e);
			}
		}
	}
}
