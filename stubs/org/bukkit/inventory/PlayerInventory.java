package org.bukkit.inventory;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public class PlayerInventory extends Inventory {
	/** Boots, leggings, chestplate, helmet. */
	private final Inventory armor = new Inventory(4, "armor");
	private int held;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.getContents();
	}

	public void setArmorContents(ItemStack[] items) {
		armor.setContents(items);
	}

	public void setBoots(ItemStack item) {
		armor.setItem(0, item);
	}

	public void setLeggings(ItemStack item) {
		armor.setItem(1, item);
	}

	public void setChestplate(ItemStack item) {
		armor.setItem(2, item);
	}

	public void setHelmet(ItemStack item) {
		armor.setItem(3, item);
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		// Any slot is kept here; Bukkit rejects slots outside 0 to 8.
		held = slot;
	}
}
