package org.bukkit.event.inventory;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory, clicked;
	private final int rawSlot, slot;

	/** Past the open inventory's last slot, raw slots go on in the player's own: its 27 slots, then the hotbar. */
	public InventoryClickEvent(Player who, Inventory inventory, int rawSlot) {
		this.who = who;
		this.inventory = inventory;
		this.rawSlot = rawSlot;
		int own = rawSlot - inventory.getSize();
		clicked = own < 0 ? inventory : who.getInventory();
		slot = own < 0 ? rawSlot : own < 27 ? own + 9 : own - 27;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public int getSlot() {
		return slot;
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}
}
