/*
 * Turns signs into join buttons. A sign whose first line reads [aura] in any letter case, written
 * by a player with the aura.create permission, is registered with the first game in
 * Main.instance.games and rewritten with that game's lines. Right-clicking any sign whose first
 * line is exactly "- AURA 12 -" makes the clicker run /aura join.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Main;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener{
	
	@EventHandler
	public void onCreate(SignChangeEvent e) {
		if(e.getLine(0).equalsIgnoreCase("[aura]") && e.getPlayer().hasPermission("aura.create")) {
			if(Main.instance.games.get(0) != null) {
				Main.instance.games.get(0).addSign((Sign) e.getBlock().getState());
				String[] l = Main.instance.games.get(0).getLines();
				for(int i = 0; i < l.length; i++) e.setLine(i, l[i]);
			}
		}
	}
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equals("- AURA 12 -")) e.getPlayer().chat("/aura join");
		}
	}

}
