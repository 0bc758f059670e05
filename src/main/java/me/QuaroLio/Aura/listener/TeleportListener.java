/*
 * Blocks teleports for players in a game: always while it is in its lobby, and during a running
 * game whenever the TELEPORT option is off. Teleports of players who are not in any game go
 * through unchanged.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class TeleportListener implements Listener{
	
	@EventHandler
	public void onEvent(PlayerTeleportEvent e) {
		Player p = e.getPlayer();
		if(Main.instance.is(p)) {
			Game g = Main.instance.get(p);
			if(g.isLobby()) e.setCancelled(true);
			if(g.isRunning()) {
				if(!GameConfig.getState(ConfigOptions.TELEPORT, g.getData())) e.setCancelled(true);
			}
		}
	}

}
