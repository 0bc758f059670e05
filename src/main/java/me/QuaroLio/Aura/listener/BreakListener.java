/*
 * Cancels block breaking by players who are in a game. It always cancels while the game is in its
 * lobby, and while the game is running unless the BREAK option is on in that game's data. Players
 * who are not in a game are left alone.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BreakListener implements Listener{

	@EventHandler
	public void onEvent(BlockBreakEvent e){
		Player p = e.getPlayer();
		if(Main.instance.is(p)){
			Game g = Main.instance.get(p);
			if(g.isLobby()){
				e.setCancelled(true);
			}
			if(g.isRunning()){
				if(!GameConfig.getState(ConfigOptions.BREAK, g.getData())){
					e.setCancelled(true);
				}
			}
		}
	}
	
}
