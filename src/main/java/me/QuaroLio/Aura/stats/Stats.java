/*
 * Reads and counts a player's kills, deaths, games and wins in the shared data config, stored
 * under stats.<uuid>.<stat name in lower case>. Points, the kill ratio and StatManager's ranking
 * are all derived from these counters.
 */
package me.QuaroLio.Aura.stats;

import java.util.UUID;

import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.util.ConfigManager;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Stats {
	
	public enum Stat {
		KILLS, DEATHS, GAMES, WINS;
	}
	
	String uuid;
	ConfigManager.Config data;
	public Stats(Player p) {
		uuid = p.getUniqueId().toString();
		data = Main.instance.data;
	}
	public Stats(OfflinePlayer p) {
		uuid = p.getUniqueId().toString();
		data = Main.instance.data;
	}
	public Stats(UUID id) {
		uuid = id.toString();
		data = Main.instance.data;
	}
	/**
	 * Counting happens only when the stats flag in cfg is true. A missing entry is first set to 0
	 * and then raised to 1.
	 */
	public void add(Stat stat) {
		if(Main.instance.cfg.getBoolean("stats")) {
    		if(!data.contains("stats."+uuid+"."+key(stat))) data.set("stats."+uuid+"."+key(stat), 0);
    		int value = get(stat);
    		data.set("stats."+uuid+"."+key(stat), value+1);
    	}
	}
	public int get(Stat stat) {
		return data.getInt("stats."+uuid+"."+key(stat));
	}
	public int getKD() {
		if(get(Stat.DEATHS) == 0) return get(Stat.KILLS);
		// Integer division drops the fraction, so 7 kills and 2 deaths give 3; with no deaths the
		// kill count itself is returned.
		return get(Stat.KILLS)/get(Stat.DEATHS);
	}
	public int getPoints() {
		int wins = get(Stat.WINS) * 50;
		int kills = get(Stat.KILLS) * 10;
		int deaths = get(Stat.DEATHS) * -10;
		int games = get(Stat.GAMES);
		// Example: 2 wins, 5 kills, 3 deaths and 4 games give (100 + 50 - 30 + 4) / 10 = 124 / 10
		// = 12. Division truncates toward zero, so a negative total rounds up.
		return (wins+kills+deaths+games)/10;
	}
	
	// config key of a stat
	public String key(Stat stat) {
		return stat.toString().toLowerCase();
	}
	public String toString() {
		return "["+uuid+"] "+"STATS";
	}

}
