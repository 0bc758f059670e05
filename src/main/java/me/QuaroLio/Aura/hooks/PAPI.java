package me.QuaroLio.Aura.hooks;

import me.QuaroLio.PointsAPI.PointsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Wraps the PointsAPI plugin and falls back to defaults when it is missing.
 */
public class PAPI implements Hook {
	
	static PointsAPI points;

	@Override
	public Plugin getPlugin() {
		if (isEnabled()) return Bukkit.getPluginManager().getPlugin("PointsAPI");
		return null;
	}

	@Override
	public boolean isEnabled() {
		return Bukkit.getPluginManager().isPluginEnabled("PointsAPI");
	}

	
	private static boolean enabled() {
		// Looked up at each check, so PointsAPI enabled after start is found too.
		if (!Bukkit.getPluginManager().isPluginEnabled("PointsAPI")) return false;
		points = (PointsAPI) Bukkit.getPluginManager().getPlugin("PointsAPI");
		return true;
	}
	
	@Override
	public void start(Plugin plugin) {
		// enabled() fills points, and again at each check, so PointsAPI enabled later is found too.
		enabled();
	}
	
	public static int getPoints(Player p) {
		// Returns 0 when PointsAPI is not enabled.
		if (enabled()) return points.getPoints(p);
		return 0;
	}
	
	public static boolean addPoints(Player p, int point) {
		if (enabled()) {
			points.addPoints(p, point);
			return true;
		}
		
		// Returns false when nothing was added because PointsAPI is not enabled.
		return false;
	}

}
