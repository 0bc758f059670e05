/*
 * Decides damage to players who are in a game. Nothing gets through in the lobby; while the game
 * is running, damage gets through only in its PVP phase, and mob hits also need MOB_DAMAGE to be
 * on. When MUSIC is on, an uncancelled hit starts battle music through the music hook for the
 * victim, and for the attacker in fights between players.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;
import me.QuaroLio.Aura.hooks.NoteBlockAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageListener implements Listener{

	@EventHandler
	public void onEvent(EntityDamageByEntityEvent e){
		// Any damager that is not a Player counts as a mob here, projectiles included.
		if(e.getEntity() instanceof Player && !(e.getDamager() instanceof Player)){
			Player p = (Player) e.getEntity();
			if(Main.instance.is(p)){
				Game g = Main.instance.get(p);
				if(g.isLobby()){
					e.setCancelled(true);
				}
				if(g.isRunning()){
					if(!GameConfig.getState(ConfigOptions.MOB_DAMAGE, g.getData())){
						e.setCancelled(true);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerToPlayer(EntityDamageByEntityEvent e){
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player){
			Player p = (Player) e.getDamager();
			if(Main.instance.is(p)){
				// isCancelled reflects only the handlers that have already run for this hit; the
				// damage must also be positive and the game must be in its PVP phase.
				if(GameConfig.getState(ConfigOptions.MUSIC, Main.instance.get(p).getData()) && !e.isCancelled() && e.getDamage() > 0 &&
						Main.instance.get(p).isPVP()){
					NoteBlockAPI.play(p);
				}
			}
		}
	}
	
	@EventHandler
	public void onDamage(EntityDamageEvent e){
		if(e.getEntity() instanceof Player){
			Player p = (Player) e.getEntity();
			if(Main.instance.is(p)){
				Game g = Main.instance.get(p);
				if(g.isLobby()){
					e.setCancelled(true);
				}
				if(g.isRunning()){
					// This handler sees every damage cause, so falls and other environmental
					// damage are also cancelled outside the PVP phase.
					if(!g.isPVP()){
						e.setCancelled(true);
					}
					if(GameConfig.getState(ConfigOptions.MUSIC, g.getData())){
						if(!e.isCancelled()){
							NoteBlockAPI.play(p);
						}
					}
				}
			}
		}
	}
	
}
