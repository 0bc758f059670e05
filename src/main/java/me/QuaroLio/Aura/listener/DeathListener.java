/*
 * When a player in a running game dies, the death message is blanked and the death is passed to
 * Game.dead. Deaths in the lobby or outside a game keep their normal handling.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener{

	@EventHandler
	public void onEvent(PlayerDeathEvent e){
		Player p = e.getEntity();
		
		if(Main.instance.is(p)){
			Game g = Main.instance.get(p);
			if(g.isRunning()){
				e.setDeathMessage("");
				g.dead(p);
			}
		}
	}
	
}
