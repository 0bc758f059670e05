/*
 * Shows one HoloAPI hologram per player, visible only to that player, and tracks it in holos so
 * the next call replaces it; start must run first to supply the plugin used to build holograms.
 */
package me.QuaroLio.Aura.hooks;

import com.dsh105.holoapi.api.Hologram;
import com.dsh105.holoapi.api.HologramFactory;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class HoloAPI implements Hook {

	static Plugin pl;
	static HashMap<Player, Hologram> holos = new HashMap<>();
	@Override
	public Plugin getPlugin() {
		if (isEnabled()) return Bukkit.getPluginManager().getPlugin("HoloAPI");
		return null;
	}

	@Override
	public boolean isEnabled() {
		return Bukkit.getPluginManager().isPluginEnabled("HoloAPI");
	}
	
	public static boolean enabled() {
		return Bukkit.getPluginManager().isPluginEnabled("HoloAPI");
	}

	@Override
	public void start(Plugin pl) {
		HoloAPI.pl = pl;
	}
	
	public static void showHolo(Player p, Location loc, String... lines) {
		if (holos.containsKey(p)) {
			// The previous hologram is cleared first, then replaced in holos by the new one.
			removeHolo(p);
		}
		if (enabled() && pl != null) {
			Hologram holo = new HologramFactory(pl).withLocation(loc).withText(lines).build();
			holo.show(p);
			holos.put(p, holo);
		}
	}
	
	public static void removeHolo(Player p) {
		// Does nothing unless HoloAPI is enabled and start has set pl.
		if (holos.containsKey(p) && enabled() && pl != null) {
			holos.get(p).clearAllPlayerViews();
			holos.remove(p);
		}
	}

}
