/*
 * Builds a menu of per-game toggles stored in a config under game.cfg.<option>. getItems turns
 * each ConfigOptions constant into an icon colored by getState, getContent places a status row for
 * the first loaded game, a separator row and then those icons, and open shows that layout and
 * records it in invs. toggleOption inverts a stored state.
 */
package me.QuaroLio.Aura.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.ConfigManager;
import me.QuaroLio.Aura.util.Item;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class GameConfig {
	
	/**
	 * The lowercased constant name is both the label's message key and the last part of its config
	 * key; def applies when that key is missing.
	 */
	public static enum ConfigOptions {
		BUILD(false),
		BREAK(false),
		MOB_DAMAGE(true),
		CREEPER_BLOCK_DAMAGE(false),
		ENDERPEARL(true),
		CHESTS(false),
		USE(true),
		HUNGER(true),
		TELEPORT(true),
		DROP(true),
		PICKUP(true),
		HOLOGRAM(true),
		MUSIC(true),
		COMMANDS(false),
		COMPASS(true),
		DEATHMATCH(true);
		
		private boolean def;
		
		private ConfigOptions(boolean def) {
			this.def = def;
		}
	}
	
	/**
	 * Filled by open and cleared only through remove; hasOpen just reports membership here.
	 */
	private static HashMap<Player, Inventory> invs = new HashMap<>();

	public static void open(ConfigManager.Config data, Player p) {
		//Create inv
		List<ItemStack> items = getItems(data, p);
		// Rounds the icon count down to a multiple of nine and adds three rows, which always fits
		// the two fixed rows plus all icons; 16 options give 16 / 9 * 9 + 27 = 36 slots, with
		// icons in slots 18 to 33.
		int size = items.size() / 9 * 9 + 27; //So we get +27 and a modulus of 9 for our inv size
		Inventory inv = Bukkit.createInventory(p, size, Msg.msg(p, "gameconfig"));
		inv.setContents(getContent(data, p));
		p.openInventory(inv);
		invs.put(p, inv);
	}
	
	public static boolean hasOpen(Player p) {
		return invs.containsKey(p);
	}
	
	public static void remove(Player p) {
		invs.remove(p);
	}
	
	public static ItemStack[] getContent(ConfigManager.Config data, Player p) {
		//Create inv
		List<ItemStack> items = getItems(data, p);
		int size = items.size() / 9 * 9 + 27; //So we get +27 and a modulus of 9 for our inv size
		Inventory inv = Bukkit.createInventory(p, size, Msg.msg(p, "gameconfig"));
		//Add in the game icons
		if (Main.instance.games.size() > 0 && Main.instance.games.get(0) != null) {
			Game g = Main.instance.games.get(0);
			//Do Lobby
			Item lobby = new Item(Material.WOOL);
			lobby.setName(ChatColor.GOLD + Msg.msg(p, "lobby"));
			lobby.setLore(Msg.msg(p, "clickset"));
			// Color 5 marks a set lobby and 14 an unset one; the hologram and spawn icons repeat
			// this test on their own locations.
			if (g.getLobby() != null) lobby.setColor(5);
			else lobby.setColor(14);
			//Do Equip
			Item equip = new Item(Material.IRON_CHESTPLATE);
			equip.setName(ChatColor.GOLD + Msg.msg(p, "equip"));
			equip.setLore(Msg.msg(p, "clicksave"));
			//Do Hologram
			Item holo = new Item(Material.WOOL);
			holo.setName(ChatColor.GOLD + Msg.msg(p, "holo"));
			holo.setLore(Msg.msg(p, "clickset"));
			if (g.getHolo() != null) holo.setColor(5);
			else holo.setColor(4);
			//Do Spawn
			Item spawn = new Item(Material.WOOL);
			spawn.setName(ChatColor.GOLD + Msg.msg(p, "spawn"));
			spawn.setLore(Msg.msg(p, "clickset"));
			if (g.getSpawn() != null) spawn.setColor(5);
			else spawn.setColor(14);
			
			//Apply
			inv.setItem(1, lobby.getItem());
			inv.setItem(3, equip.getItem());
			inv.setItem(5, holo.getItem());
			inv.setItem(7, spawn.getItem());
		}
		//Separator glass
		Item empty = new Item(Material.STAINED_GLASS_PANE);
		empty.setColor(15);
		empty.setName(" ");
		for (int i = 9; i < 18; i++) {
			inv.setItem(i, empty.getItem());
		}
		//Loop through the item and add them
		for (int i = 18; i < items.size() + 18; i++) {
			inv.setItem(i, items.get(i - 18));
		}
		
		return inv.getContents();
	}
	
	public static List<ItemStack> getItems(ConfigManager.Config data, Player p) {
		List<ItemStack> items = new ArrayList<>();
		
		for (ConfigOptions gc : ConfigOptions.values()) {
			Item icon = new Item(Material.INK_SACK);
			ChatColor c = ChatColor.WHITE;
			int color = 15;
			String name = Msg.msg(p, gc.toString().toLowerCase());
			// %c and %s in the label become the can/cant or enabled/disabled text for the current
			// state.
			if (getState(gc, data)) {
				c = ChatColor.GREEN;
				color = 10;
				name = name.replace("%c", Msg.msg(p, "can"));
				name = name.replace("%s", Msg.msg(p, "enabled"));
			} else {
				c = ChatColor.RED;
				color = 8;
				name = name.replace("%c", Msg.msg(p, "cant"));
				name = name.replace("%s", Msg.msg(p, "disabled"));
			}
			icon.setName(c + name);
			icon.setColor(color);
			// The lore holds the enum name, such as BUILD, which unlike the label does not vary
			// with the player's language.
			icon.setLore(gc.toString());
			items.add(icon.getItem());
		}
		
		return items;
	}
	
	public static boolean getState(ConfigOptions gc, ConfigManager.Config data) {
		// A missing key is written with the default, so a read also fills the config; nothing here
		// saves it.
		if (data.contains("game.cfg." + gc.toString().toLowerCase())) {
			return data.getBoolean("game.cfg." + gc.toString().toLowerCase());
		} else {
			data.set("game.cfg." + gc.toString().toLowerCase(), gc.def);
			return gc.def;
		}
	}
	
	public static void toggleOption(ConfigOptions gc, ConfigManager.Config data) {
		// An unset option is first stored as its default via getState, then inverted; an unset
		// BUILD ends as true.
		if (getState(gc, data)) {
			data.set("game.cfg." + gc.toString().toLowerCase(), false);
		} else {
			data.set("game.cfg." + gc.toString().toLowerCase(), true);
		}
	}
}
