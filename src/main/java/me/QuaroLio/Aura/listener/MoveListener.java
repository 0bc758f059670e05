/*
 * On each move of a player in a running game whose COMPASS option is on, aims that player's
 * compass at the closest other online player in the same world. Nothing changes when no one else
 * shares the world.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener{
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(!Main.instance.is(e.getPlayer())) return;
		Player p = e.getPlayer();
		Game g = Main.instance.get(p);
		if(g.isRunning() && GameConfig.getState(ConfigOptions.COMPASS, g.getData())) {
			// point the compass at the nearest other player in the same world
			Player target = null;
			for(Player u : Bukkit.getOnlinePlayers()) {
				// Worlds are compared by name before any distance is measured, because
				// Location.distance cannot compare locations in different worlds.
				if(!u.equals(p) && u.getWorld().getName().equals(p.getWorld().getName())) {
					if(target != null) {
						// The current best player's distance is measured again on each comparison.
						// Only a strictly smaller distance replaces the target, so on a tie the
						// player found first is kept.
						if(u.getLocation().distance(p.getLocation()) < target.getLocation().distance(p.getLocation())) {
							target = u;
						}
					} else target = u;
				}
			}
			if(target != null) p.setCompassTarget(target.getLocation());
		}
	}
	
}
