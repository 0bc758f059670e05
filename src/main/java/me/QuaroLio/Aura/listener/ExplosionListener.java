/*
 * Limits creeper explosions according to the game of the player the creeper is targeting. In the
 * lobby the explosion is cancelled. While the game is running with CREEPER_BLOCK_DAMAGE off, the
 * explosion still happens but breaks no blocks.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityExplodeEvent;

public class ExplosionListener implements Listener{

	@EventHandler
	public void onEvent(EntityExplodeEvent e){
		if(e.getEntityType() != null){
			if(e.getEntityType() == EntityType.CREEPER){
				Creeper c = (Creeper) e.getEntity();
				// The game is found through the creeper's target, not the place of the blast, so a
				// creeper with no player target is ignored.
				if(c.getTarget() instanceof Player){
					Player p = (Player) c.getTarget();
					if(Main.instance.is(p)){
						Game g = Main.instance.get(p);
						if(g.isLobby()){
							e.setCancelled(true);
						}
						if(g.isRunning()){
							if(!GameConfig.getState(ConfigOptions.CREEPER_BLOCK_DAMAGE, g.getData())){
								e.blockList().clear();
							}
						}
					}
				}
			}
		}
	}
	
}
