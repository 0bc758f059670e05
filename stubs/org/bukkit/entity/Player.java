package org.bukkit.entity;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.
// The example server's players: what happens to them is printed as "[Name] ...".

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender, OfflinePlayer {
	/** The server-side handle, where the client's locale is kept. */
	public static class Handle {
		private final String locale;

		Handle(String locale) {
			this.locale = locale;
		}
	}

	private final String name;
	private final boolean op;
	private final Handle handle;
	private final Set<String> permissions = new HashSet<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private Inventory open;
	private String displayName;
	private Location compassTarget;
	private Player killer;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int level, foodLevel = 20, fireTicks;
	private float exp;

	public Player(String name, boolean op, String locale, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
		this.op = op;
		handle = new Handle(locale);
		displayName = name;
		compassTarget = location;
	}

	public Handle getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		// Always the offline-mode UUID taken from the name; a real server in online mode gives the
		// account's UUID instead.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void addPermission(String permission) {
		permissions.add(permission);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission) || Bukkit.getServer().permissionDefault(permission, op);
	}

	public void chat(String message) {
		if (!message.startsWith("/"))
			Bukkit.broadcastMessage("<" + displayName + "> " + message);
		else if (!Bukkit.getServer().fire(new PlayerCommandPreprocessEvent(this, message)))
			Bukkit.getServer().dispatch(this, message);
	}

	public void kickPlayer(String reason) {
		sendMessage("kicked: " + reason);
		Bukkit.getServer().quit(this);
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		StringBuilder s = new StringBuilder("plugin message " + channel + ":");
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0)
				s.append(" ").append(in.readUTF());
		} catch (IOException e) {
			s.append(" (not strings)");
		}
		sendMessage(s.toString());
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound + " " + pitch);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		sendMessage("opens " + inventory.getName() + ": " + inventory);
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void closeInventory() {
		// No InventoryCloseEvent is fired here, unlike a real server, which fires one when a
		// player's inventory closes.
		open = null;
	}

	/**
	 * Does nothing here; a real server sends the inventory to the client again.
	 */
	public void updateInventory() {
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Location getCompassTarget() {
		return compassTarget;
	}

	public void setCompassTarget(Location compassTarget) {
		this.compassTarget = compassTarget.clone();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// A value outside 0 to the max health is clamped here, where a real server throws an
		// IllegalArgumentException.
		this.health = Math.max(0, Math.min(maxHealth, health));
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setMaxHealth(double maxHealth) {
		// Health above the new maximum is left as it is, where a real server lowers it to the new
		// maximum.
		this.maxHealth = maxHealth;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** A copy, as a server gives. */
	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}
}
