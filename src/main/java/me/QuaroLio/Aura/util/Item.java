package me.QuaroLio.Aura.util;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an icon: its data value (the colour of wool, dye and glass), name and lore.
 */
public class Item {
	
	private ItemStack item;
	
	public Item(Material m) {
		item = new ItemStack(m);
	}
	
	public void setColor(int color) {
		// The data value is kept as durability: 14 is saved as WOOL:14. Values outside short range
		// wrap on the cast.
		item.setDurability((short) color);
	}
	
	public void setName(String name) {
		// getItemMeta gives a copy, so every change must be written back with setItemMeta.
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
	}
	
	public void setLore(String... lore) {
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
	}
	
	public ItemStack getItem() {
		return item;
	}
}
