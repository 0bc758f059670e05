package me.QuaroLio.PointsAPI;

// Stand-in of the PointsAPI plug-in (stubs/, not the real one): keeps each player's points while it runs.

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PointsAPI extends JavaPlugin {
	private final Map<UUID, Integer> points = new HashMap<>();

	public int getPoints(Player p) {
		return points.getOrDefault(p.getUniqueId(), 0);
	}

	public void addPoints(Player p, int add) {
		points.put(p.getUniqueId(), getPoints(p) + add);
		Bukkit.getServer().print("points: " + p.getName() + " +" + add + " = " + getPoints(p));
	}
}
