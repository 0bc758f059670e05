package org.bukkit.inventory;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack i = new ItemStack(type, amount);
		i.durability = durability;
		i.meta = meta.clone();
		return i;
	}

	/** The map that a YAML file keeps, marked by "==" as a server marks it. */
	public Map<String, Object> serialize() {
		// A server's map leaves out an amount of 1 and a zero damage and nests name and lore in a
		// meta map; this one always writes damage and amount and puts name and lore at the top.
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("==", "org.bukkit.inventory.ItemStack");
		m.put("type", type.name());
		m.put("damage", (int) durability);
		m.put("amount", amount);
		if (meta.getDisplayName() != null)
			m.put("name", meta.getDisplayName());
		if (meta.getLore() != null)
			m.put("lore", meta.getLore());
		return m;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> m) {
		ItemStack i = new ItemStack(Material.valueOf((String) m.get("type")), ((Number) m.get("amount")).intValue());
		i.durability = ((Number) m.get("damage")).shortValue();
		i.meta.setDisplayName((String) m.get("name"));
		i.meta.setLore((List<String>) m.get("lore"));
		return i;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + (amount != 1 ? " x" + amount : "")
				+ (meta.getDisplayName() != null ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "")
				+ (meta.getLore() != null ? " " + ChatColor.stripColor(meta.getLore().toString()) : "");
	}
}
