/*
 * Cancels every inventory click by a player whose game is in its lobby, so lobby items stay in
 * place; clicks in running games or outside any game are untouched.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryMoveListener implements Listener{
	
	@EventHandler
	public void onMove(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(Main.instance.is(p)) {
			Game g = Main.instance.get(p);
			if(g.isLobby()) {
				e.setCancelled(true);
			}
		}
	}

}
