/*
 * Cancels hunger changes for players who are in a game: always while the game is in its lobby, and
 * while it runs only when the game's HUNGER option is off. Non-player entities and players outside
 * any game are left alone.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodListener implements Listener{
	
	@EventHandler
	public void onEvent(FoodLevelChangeEvent e) {
		if(!(e.getEntity() instanceof Player)) return;
		Player p = (Player) e.getEntity();
		if(Main.instance.is(p)) {
			Game g = Main.instance.get(p);
			if(g.isLobby()) e.setCancelled(true);
			if(g.isRunning()) {
				if(!GameConfig.getState(ConfigOptions.HUNGER, g.getData())) e.setCancelled(true);
			}
		}
	}

}
