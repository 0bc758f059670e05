/*
 * Cancels item drops by players in a game, always in the lobby and while running unless DROP is
 * on; drops that are allowed are aged so they disappear sooner.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener{

	@EventHandler
	public void onEvent(PlayerDropItemEvent e){
		Player p = e.getPlayer();
		if(Main.instance.is(p)){
			Game g = Main.instance.get(p);
			if(g.isLobby()){
				e.setCancelled(true);
			}
			if(g.isRunning()){
				if(!GameConfig.getState(ConfigOptions.DROP, g.getData())){
					e.setCancelled(true);
				}else{
					// Item entities despawn by age, so starting at 4000 ticks leaves 2000 under
					// the default 6000-tick limit, about 100 seconds.
					e.getItemDrop().setTicksLived(4000);
				}
			}
		}
	}
	
}
