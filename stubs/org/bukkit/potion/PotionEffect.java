package org.bukkit.potion;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public class PotionEffect {
	private final PotionEffectType type;

	/**
	 * Duration and amplifier are dropped here; Bukkit keeps both.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
