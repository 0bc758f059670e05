/*
 * Drives the settings inventory. checkInv recognizes clicks on it, update cancels each click and
 * redraws the menu a tick later, toggle items switch options, and setup slots store locations or
 * the clicker's inventory into the first game. Each click handler runs its own checkInv on the
 * same event, so none relies on another having run. Closing the inventory removes the player from
 * GameConfig's record of open menus.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;
import me.QuaroLio.Aura.language.Msg;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class ConfigListener implements Listener{

	@EventHandler
	public void onClickConfig(InventoryClickEvent e){
		if(!checkInv(e)) return;
		
		if(checkItem(e)){
			// Only slots 18 and up of the settings inventory, not the player's own, hold toggle
			// items; the option name is read from the first lore line.
			if(e.getRawSlot() >= 18 && e.getRawSlot() < e.getInventory().getSize()){
				if(e.getCurrentItem().getType() == Material.INK_SACK){
					// The first lore line must be the exact name of a ConfigOptions constant;
					// valueOf throws for any other text.
					ConfigOptions co = ConfigOptions.valueOf(e.getCurrentItem().getItemMeta().getLore().get(0));
					if(co != null){
						// The option is switched in Main.instance.data, the same data that update
						// redraws from, not in a particular game's data.
						GameConfig.toggleOption(co, Main.instance.data);
					}
				}
			}
		}
	}
	
	/**
	 * Setup slots of the settings inventory (raw slots, so not the player's own) map to actions:
	 * 1 lobby, 3 saved inventory, 5 hologram, 7 spawn; always edits the first game.
	 */
	@EventHandler
	public void onClickSetup(InventoryClickEvent e){
		if(!checkInv(e)) return;
		
		Game g = Main.instance.games.get(0);
		if(e.getRawSlot() == 1){
			g.setLobby(e.getWhoClicked().getLocation());
		}else if(e.getRawSlot() == 7){
			g.setSpawn(e.getWhoClicked().getLocation());
		}else if(e.getRawSlot() == 3){
			g.saveFromPlayer((Player) e.getWhoClicked());
		}else if(e.getRawSlot() == 5){
			g.setHolo(e.getWhoClicked().getLocation());
		}
	}
	
	@EventHandler
	public void update(final InventoryClickEvent e){
		if(!checkInv(e)) return;
		// Cancelling stops the item from being moved. The redraw waits one tick so that it runs
		// after every handler for this click, including a toggle, and shows the new state.
		e.setCancelled(true);
		Bukkit.getScheduler().runTaskLater(Main.instance, new Runnable(){

			@Override
			public void run() {
				e.getInventory().setContents(GameConfig.getContent(Main.instance.data, ((Player) e.getWhoClicked())));
				((Player) e.getWhoClicked()).updateInventory();
			}
			
		}, 1);
	}
	
	@EventHandler
	public void close(InventoryCloseEvent e){
		Player p = (Player) e.getPlayer();
		if(GameConfig.hasOpen(p)){
			GameConfig.remove(p);
		}
	}
	
	private boolean checkItem(InventoryClickEvent e){
		if(e.getCurrentItem() == null || e.getCurrentItem().getType() == null || e.getCurrentItem().getType() == Material.AIR){
			return false;
		}
		return true;
	}
	
	private boolean checkInv(InventoryClickEvent e){
		if(!(e.getWhoClicked() instanceof Player)) return false;
		Player p = (Player) e.getWhoClicked();
		// If GameConfig already records the menu as open, the title check is skipped. Otherwise a
		// game must exist and the title must equal the clicker's localized gameconfig text.
		if(GameConfig.hasOpen(p))
			return true;
		if(Main.instance.games.size() <= 0) return false;
		if(Main.instance.games.get(0) == null) return false;
		if(!e.getInventory().getName().equals(Msg.msg(p, "gameconfig"))) return false;
		return true;
	}
	
}
