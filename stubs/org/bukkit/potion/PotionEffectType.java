package org.bukkit.potion;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.HashMap;
import java.util.Map;

public class PotionEffectType {
	private static final Map<String, PotionEffectType> TYPES = new HashMap<>();
	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public static PotionEffectType getByName(String name) {
		// Any name gives a type here; Bukkit returns null for an unknown name.
		return TYPES.computeIfAbsent(name.toUpperCase(), PotionEffectType::new);
	}

	public String getName() {
		return name;
	}
}
