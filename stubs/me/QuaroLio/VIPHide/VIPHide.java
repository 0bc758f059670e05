package me.QuaroLio.VIPHide;

// Stand-in of the VIPHide plug-in (stubs/, not the real one): hides a VIP's name behind another.

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class VIPHide extends JavaPlugin {
	private final Map<Player, String> names = new HashMap<>();
	private int hidden;

	public boolean isDisguised(Player p) {
		return names.containsKey(p);
	}

	public void disguise(Player p) {
		names.put(p, p.getDisplayName());
		p.setDisplayName("Hidden" + ++hidden);
		Bukkit.getServer().print(p.getName() + " disguised as " + p.getDisplayName());
	}

	public void undisguise(Player p) {
		p.setDisplayName(names.remove(p));
		Bukkit.getServer().print(p.getName() + " undisguised");
	}
}
