/*
 * When a player who is in a game quits the server, removes them from that game through its leave
 * method.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveListener implements Listener{
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		if(Main.instance.is(e.getPlayer())) Main.instance.get(e.getPlayer()).leave(e.getPlayer());
	}

}
