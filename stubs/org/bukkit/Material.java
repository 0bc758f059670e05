package org.bukkit;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public enum Material {
	AIR, STONE, DIRT, CHEST, SIGN_POST, WALL_SIGN, WOOL, STAINED_GLASS_PANE, INK_SACK, COMPASS, NAME_TAG, SLIME_BALL,
	IRON_HELMET, IRON_CHESTPLATE, DIAMOND_SWORD, BOW, ARROW, APPLE, ENDER_PEARL
}
