/*
 * Ranks a player by building a Stats object for each UUID key under the stored stats section,
 * sorting them by points with the highest first, and returning the player's 1-based position. When
 * there is no stats section, the online players are ranked instead.
 */
package me.QuaroLio.Aura.stats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import me.QuaroLio.Aura.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class StatManager {
	
	public static int getRanking(Player p) {
		List<Stats> stats = getAllStats();
		Collections.sort(stats, new StatComperator());
		return getPos(stats, p);
	}
	
	/**
	 * Returns index plus one for the first matching UUID. A player who is not in the list gets the
	 * list size, which equals last place: 5 for a list of five.
	 */
	private static int getPos(List<Stats> stats, Player p) {
		for(int i = 0; i < stats.size(); i++) {
			if(stats.get(i).uuid.equals(p.getUniqueId().toString())) {
				return i+1;
			}
		}
		return stats.size();
	}
	
	public static Stats getStats(Player p) {
		return new Stats(p);
	}
	
	private static List<Stats> getAllStats() {
		List<Stats> stats = new ArrayList<Stats>();
		if(Main.instance.data.contains("stats")) {
			for(String s : Main.instance.data.getConfigurationSection("stats").getKeys(false)) {
				// Each key must parse as a UUID, otherwise UUID.fromString throws
				// IllegalArgumentException; a UUID that is already in the list is skipped.
				if(!contains(stats, s)) stats.add(new Stats(UUID.fromString(s)));
			}
			return stats;
		}
		for(Player p : Bukkit.getOnlinePlayers()) stats.add(new Stats(p));
		return stats;
	}
	
	private static boolean contains(List<Stats> stats, String uuid) {
		for(Stats s : stats) {
			if(s.uuid.equals(uuid)) return true;
		}
		return false;
	}

}
