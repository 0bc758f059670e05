package org.bukkit.configuration;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Values under dotted paths; a section holds the next level. */
public class ConfigurationSection {
	protected final Map<String, Object> map = new LinkedHashMap<>();

	/**
	 * No defaults are consulted on a missing path, unlike Bukkit's sections.
	 */
	public Object get(String path) {
		Object o = this;
		for (String key : path.split("\\."))
			o = o instanceof ConfigurationSection ? ((ConfigurationSection) o).map.get(key) : null;
		return o;
	}

	/** Sets a value; null removes it. */
	public void set(String path, Object value) {
		ConfigurationSection s = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(s.map.get(keys[i]) instanceof ConfigurationSection))
				s.map.put(keys[i], new ConfigurationSection());
			s = (ConfigurationSection) s.map.get(keys[i]);
		}
		if (value == null)
			s.map.remove(keys[keys.length - 1]);
		else
			s.map.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/**
	 * The deep flag is ignored, while Bukkit with true also returns every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object o = get(path);
		return o instanceof ConfigurationSection ? (ConfigurationSection) o : null;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public double getDouble(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).doubleValue() : 0;
	}

	public List<?> getList(String path) {
		Object o = get(path);
		return o instanceof List ? (List<?>) o : null;
	}

	public List<String> getStringList(String path) {
		List<String> l = new ArrayList<>();
		if (getList(path) != null)
			for (Object o : getList(path))
				l.add(String.valueOf(o));
		return l;
	}
}
