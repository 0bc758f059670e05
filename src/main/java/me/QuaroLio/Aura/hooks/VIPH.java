/*
 * Switches a player's VIPHide disguise on or off when the VIPHide plugin is enabled, doing nothing
 * otherwise.
 */
package me.QuaroLio.Aura.hooks;

import me.QuaroLio.VIPHide.VIPHide;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class VIPH implements Hook {
	
	static VIPHide hide;

	@Override
	public Plugin getPlugin() {
		if (isEnabled()) return Bukkit.getPluginManager().getPlugin("VIPHide");
		return null;
	}

	@Override
	public boolean isEnabled() {
		return Bukkit.getPluginManager().isPluginEnabled("VIPHide");
	}
	
	public static boolean enabled() {
		// Looked up at each check, so VIPHide enabled after start is found too.
		if (!Bukkit.getPluginManager().isPluginEnabled("VIPHide")) return false;
		// start only calls this method, so hide stays null until VIPHide is enabled.
		hide = (VIPHide) Bukkit.getPluginManager().getPlugin("VIPHide");
		return true;
	}

	@Override
	public void start(Plugin plugin) {
		enabled();
	}
	
	public static void toggle(Player p) {
		if (enabled()) {
			// The current state decides the action: a disguised player is undisguised, any other
			// is disguised.
			if (hide.isDisguised(p)) {
				hide.undisguise(p);
			} else {
				hide.disguise(p);
			}
		}
	}

}
