package org.bukkit.inventory;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import java.util.HashMap;

public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Holds a copy, as a server does. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++)
			setItem(i, i < contents.length ? contents[i] : null);
	}

	public void clear() {
		setContents(new ItemStack[0]);
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		// Only empty slots are filled; unlike a server, items are never merged into partial stacks
		// of the same item.
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int a = 0; a < add.length; a++) {
			int i = 0;
			while (i < items.length && items[i] != null)
				i++;
			if (i < items.length)
				setItem(i, add[a]);
			else
				left.put(a, add[a]);
		}
		return left;
	}

	/** The filled slots, as "slot=item" pairs. */
	@Override
	public String toString() {
		return toString(items);
	}

	public static String toString(ItemStack[] items) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				s.append(s.length() == 0 ? "" : ", ").append(i).append("=").append(items[i]);
		return s.length() == 0 ? "empty" : s.toString();
	}
}
