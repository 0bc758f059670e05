/*
 * Cancels ender pearl throws by players in a game, always while it is in the lobby and, while it
 * is running, unless ENDERPEARL is on.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class EnderPearlListener implements Listener{

	@EventHandler
	public void onEvent(ProjectileLaunchEvent e){
		if(e.getEntityType() == EntityType.ENDER_PEARL){
			// Pearls launched by something other than a player, or by players who are not in a
			// game, are not touched.
			if(e.getEntity().getShooter() instanceof Player){
				Player p = (Player) e.getEntity().getShooter();
				if(Main.instance.is(p)){
					Game g = Main.instance.get(p);
					if(g.isLobby()){
						e.setCancelled(true);
					}
					if(g.isRunning()){
						if(!GameConfig.getState(ConfigOptions.ENDERPEARL, g.getData())){
							e.setCancelled(true);
						}
					}
				}
			}
		}
	}
	
}
