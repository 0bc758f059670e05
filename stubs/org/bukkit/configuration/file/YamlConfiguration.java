package org.bukkit.configuration.file;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration kept in a YAML file; an ItemStack is kept as its serialized map. */
public class YamlConfiguration extends ConfigurationSection {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration c = new YamlConfiguration();
		// Only IOException is caught, and silently. Malformed YAML throws out of this method,
		// while Bukkit logs both kinds of error (not a missing file) and still returns the
		// configuration.
		try {
			c.loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
		} catch (IOException e) {
		}
		return c;
	}

	public void loadFromString(String yml) {
		map.clear();
		Object o = new Yaml().load(yml);
		if (o instanceof Map)
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				map.put(String.valueOf(e.getKey()), read(e.getValue()));
	}

	public String saveToString() {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(o).dump(write(this));
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static Object read(Object o) {
		// Any map holding a "==" key becomes an ItemStack, while Bukkit builds whichever class
		// that key names.
		if (o instanceof Map && ((Map<?, ?>) o).containsKey("=="))
			return ItemStack.deserialize((Map<String, Object>) o);
		if (o instanceof Map) {
			ConfigurationSection s = new ConfigurationSection();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				s.set(String.valueOf(e.getKey()), read(e.getValue()));
			return s;
		}
		if (o instanceof List) {
			List<Object> l = new ArrayList<>();
			for (Object e : (List<?>) o)
				l.add(read(e));
			return l;
		}
		return o;
	}

	private static Object write(Object o) {
		if (o instanceof ItemStack)
			return ((ItemStack) o).serialize();
		if (o instanceof ConfigurationSection) {
			Map<String, Object> m = new LinkedHashMap<>();
			for (String key : ((ConfigurationSection) o).getKeys(false))
				m.put(key, write(((ConfigurationSection) o).get(key)));
			return m;
		}
		if (o instanceof List) {
			List<Object> l = new ArrayList<>();
			for (Object e : (List<?>) o)
				l.add(write(e));
			return l;
		}
		return o;
	}
}
