package me.QuaroLio.Aura.util;

import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * Keeps an inventory's items slot by slot under a name in a config.
 */
public class InventoryManager {
	
	public static void saveInventory(ConfigManager.Config cfg, ItemStack[] items, String name) {
		// Empty slots stay in the list as well, so every item keeps its position.
		cfg.set(name, Arrays.asList(items));
	}
	
	/**
	 * Each item comes back in its slot; nothing saved gives an empty array.
	 */
	public static ItemStack[] loadInventory(ConfigManager.Config cfg, String name) {
		List<?> items = cfg.getList(name);
		if (items == null) return new ItemStack[0];
		
		// toArray throws ArrayStoreException if an entry is anything but an ItemStack or null.
		return items.toArray(new ItemStack[0]);
	}
}
