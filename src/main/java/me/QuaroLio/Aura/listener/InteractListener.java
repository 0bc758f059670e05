/*
 * Restricts and repurposes clicks by players in a game. In the lobby every interaction is
 * cancelled, and right-clicking with a slime ball, name tag or ink sack makes the player run /aura
 * leave, calls VIPH.toggle, or flips the player's music setting. While a game runs, all
 * interactions are cancelled when the USE option is off, and chest right-clicks are also cancelled
 * when the CHESTS option is off.
 */
package me.QuaroLio.Aura.listener;

import java.util.List;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;
import me.QuaroLio.Aura.hooks.VIPH;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.Item;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener{
	
	@EventHandler
	public void onEvent(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(Main.instance.is(p)) {
			Game g = Main.instance.get(p);
			if(g.isLobby()) {
				// The event is cancelled before the held item is checked, so these lobby items act
				// only as buttons and are never used as normal items.
				e.setCancelled(true);
				if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)	{
					if(p.getItemInHand().getType() == Material.SLIME_BALL) p.chat("/aura leave");
					if(p.getItemInHand().getType() == Material.NAME_TAG) VIPH.toggle(p);
					if(p.getItemInHand().getType() == Material.INK_SACK) toggleMusic(p);
				}
			}
			if(g.isRunning()) {
				if(!GameConfig.getState(ConfigOptions.USE, g.getData())) e.setCancelled(true);
				else {
					if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
						// For RIGHT_CLICK_BLOCK Bukkit always supplies a clicked block, so
						// getClickedBlock is not null here.
						if(e.getClickedBlock().getType() == Material.CHEST) {
							if(!GameConfig.getState(ConfigOptions.CHESTS, g.getData())) e.setCancelled(true);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Adds the player's UUID to the stored nomusic list, or removes it if present, and writes the
	 * list back. It then rebuilds the ink sack in hotbar slot 1 to show the new state: colour 8
	 * with the cantmusic text when the UUID is now listed, or colour 10 with the canmusic text
	 * otherwise.
	 */
	private void toggleMusic(Player p) {
		List<String> nm = Main.instance.data.getStringList("nomusic");
		if(nm.contains(p.getUniqueId().toString())) nm.remove(p.getUniqueId().toString());
		else nm.add(p.getUniqueId().toString());
		Main.instance.data.set("nomusic", nm);
		Item music = new Item(Material.INK_SACK);
		// The list is read again from data, so the item reflects what was actually stored rather
		// than the local copy.
		if(Main.instance.data.getStringList("nomusic").contains(p.getUniqueId().toString())) {
			music.setColor(8);
			music.setName(Msg.msg(p, "cantmusic"));
		}
		else {
			music.setColor(10);
			music.setName(Msg.msg(p, "canmusic"));
		}
		p.getInventory().setItem(1, music.getItem());
	}

}
