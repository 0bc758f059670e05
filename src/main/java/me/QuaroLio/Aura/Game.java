package me.QuaroLio.Aura;

import java.util.ArrayList;
import java.util.HashMap;

import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.hooks.HoloAPI;
import me.QuaroLio.Aura.hooks.NoteBlockAPI;
import me.QuaroLio.Aura.hooks.PAPI;
import me.QuaroLio.Aura.hooks.VIPH;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.stats.StatManager;
import me.QuaroLio.Aura.stats.Stats;
import me.QuaroLio.Aura.util.ConfigManager;
import me.QuaroLio.Aura.util.InventoryManager;
import me.QuaroLio.Aura.util.Item;
import me.QuaroLio.Aura.util.State;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One arena with a cap of 12 players; the saved inventory, armor, level and location maps are
 * filled on join and read back on leave, so they must hold an entry for every player in the list.
 */
public class Game {

	HashMap<Player, ItemStack[]> armor = new HashMap<>();
	HashMap<Player, ItemStack[]> inv = new HashMap<>();
	HashMap<Player, Location> loc = new HashMap<>();
	HashMap<Player, Integer> lvl = new HashMap<>();
	ArrayList<Player> players = new ArrayList<>();
	boolean starting;
	boolean pvp;
	Plugin plugin;
	String prefix;
	String name;
	ConfigManager.Config data;
	State state;
	
	public Game(Plugin plugin, String name, String prefix, ConfigManager.Config data) {
		// Loads variables
		this.plugin = plugin;
		this.prefix = prefix;
		this.name = name;
		this.data = data;
		
		// Loads the config
		data.set("game.name", name);
		
		pvp = false;
		starting = false;
		state = State.LOBBY;
		
		updateSigns();
	}
	
	private void startLobby() {
		// The lobby has just begun
		starting = true;
		
		new BukkitRunnable() {
			
			// Lobby countdown of 60 seconds, ticking once per second after a one second delay;
			// dropping below two players cancels it and clears starting so a later join can
			// restart it.
			int c = 60;
			
			@Override
			public void run() {
				for (Player p : players)
					p.setLevel(c);
				if (players.size() < 2) {
					starting = false;
					cancel();
				}
				
				if (c <= 5 || c == 50 || c == 40 || c == 30 || c == 20 || c == 10)
					for (Player p : players)
						p.sendMessage(prefix + Msg.msg(p, "starts").replace("%a", c + ""));
				
				// The check for c <= 1 is reached even on the tick that cancelled for too few
				// players, so it asks that the countdown still runs: startProt runs only if the
				// player count held.
				if (c <= 1 && starting) {
					startProt();
					cancel();
				}
				c--;
			}
		}.runTaskTimer(plugin, 20, 20);
	}
	
	private void startProt() {
		// Prepares the players
		state = State.RUNNING;
		updateSigns();
		
		for (Player p : players) {
			clear(p);
			p.teleport(getSpawn());
			loadToPlayer(p);
			StatManager.getStats(p).add(Stats.Stat.GAMES);
		}
		
		new BukkitRunnable() {
			
			int c = 60;
			
			@Override
			public void run() {
				// Announces at 60, 50, ... 10 and then at 5 down to 1; c != 0 drops the
				// announcement on the tick that ends protection.
				if ((c <= 5 || c % 10 == 0) && (c != 0))
					for (Player p : players)
						p.sendMessage(prefix + Msg.msg(p, "prot").replace("%a", c + ""));
				
				if (players.size() < 2) {
					stop();
					cancel();
				}
				
				// A stop on this same tick has opened the lobby again, so the fight starts only
				// while the game still runs.
				if (c == 0 && isRunning()) {
					cancel();
					startGame();
				}
				
				c--;
			}
		}.runTaskTimer(plugin, 20, 20);
	}
	
	private void startGame() {
		for (Player p : players)
			p.sendMessage(prefix + Msg.msg(p, "protover"));
		
		pvp = true;
		
		new BukkitRunnable() {
			
			// The main phase lasts 1800 seconds, and compasses are handed out at the halfway mark
			// of 900.
			int c = 1800;
			
			@Override
			public void run() {
				if (c == 900) {
					// 15 minutes left
					// Sends compasses
					if (GameConfig.getState(GameConfig.ConfigOptions.COMPASS, getData()))
						for (Player p : players)
							p.getInventory().addItem(new ItemStack(Material.COMPASS));
				}
				
				if (c == 5 || c == 10 || c == 20 || c == 30)
					if (GameConfig.getState(GameConfig.ConfigOptions.DEATHMATCH, getData()))
						for (Player p : players)
							p.sendMessage(prefix + Msg.msg(p, "dmstart").replace("%a", c + ""));
				
				if (players.size() < 2) {
					stop();
					cancel();
				}
				
				// If fewer than two players forced stop on this same tick, the game no longer runs
				// and this branch is skipped.
				if (c == 0 && isRunning()) {
					// One chance left
					if (GameConfig.getState(GameConfig.ConfigOptions.DEATHMATCH, getData()))
						startDM();
					else
						stop();
					cancel();
				}
				
				c--;
			}
		}.runTaskTimer(plugin, 20, 20);
	}
	
	private void startDM() {
		for (Player p : players)
			p.teleport(getSpawn());
		
		// Starts the last countdown
		new BukkitRunnable() {
			
			// Deathmatch lasts 300 seconds, and the remaining seconds are shown as the experience
			// level.
			int c = 300;
			
			@Override
			public void run() {
				for (Player p : players)
					p.setLevel(c);
				
				if (c == 0 || players.size() < 2) {
					stop();
					cancel();
				}
				
				c--;
			}
		}.runTaskTimer(plugin, 20, 20);
	}
	
	public void stop() {
		// This is read before the state is overwritten, so messages and rewards are given only
		// when a running game ends.
		boolean running = isRunning();
		
		// Closes the game
		state = State.RESTARTING;
		updateSigns();
		
		if (running) {
			// This player has really played
			// (Meybe he has left just after the game begun)
			for (Player p : players)
				p.sendMessage(prefix + Msg.msg(p, "over"));
			
			// Add statistics and broadcasts the winner
			if (players.size() == 1) {
				// The game has actually a one winner
				Player w = players.get(0);
				
				StatManager.getStats(w).add(Stats.Stat.WINS);
				
				if (PAPI.addPoints(w, 100))
					// Add needed coins
					w.sendMessage(prefix + Msg.msg(w, "getpoints").replace("%a", "100"));
				
				for (Player t : Bukkit.getOnlinePlayers())
					t.sendMessage(prefix + Msg.msg(t, "won").replace("%p", getName(w)));
			} else
				Bukkit.broadcastMessage(players.size() + "");
		}
		
		// Clears
		while (!players.isEmpty())
			leave(players.get(0));
		
		// Opens the game
		starting = false;
		pvp = false;
		state = State.LOBBY;
		updateSigns();
	}
	
	public void join(Player p) {
		// Joins the queue
		if (isLobby() && isReady() && !(Main.instance.is(p))) {
			// At 12 or more, a VIP takes a place by removing the first non-VIP found; if everyone
			// is VIP, the join is refused.
			if (players.size() >= 12) {
				// Check if this player can do something
				if (p.hasPermission("aura.vip")) {
					// Can join
					// A natural player must leave
					Player no = getNoVIPPlayer();
					
					if (no == null) {
						// Everyone is VIP
						p.sendMessage(prefix + Msg.msg(p, "full"));
						return;
					} else {
						// Kick one player
						no.sendMessage(prefix + Msg.msg(no, "kick"));
						leave(no);
					}
				} else {
					// Cannot join
					p.sendMessage(prefix + Msg.msg(p, "full"));
					return;
				}
			}
			
			// Save the player's inventory
			inv.put(p, p.getInventory().getContents());
			armor.put(p, p.getInventory().getArmorContents());
			lvl.put(p, p.getLevel());
			loc.put(p, p.getLocation());
			clear(p);
			
			// Prepares to join
			p.teleport(getLobby());
			players.add(p);
			addLobbyItems(p);
			if ((getHolo() != null) && (GameConfig.getState(GameConfig.ConfigOptions.HOLOGRAM, getData())))
				HoloAPI.showHolo(p, getHolo(), getHoloText(p));
			
			for (Player t : players)
				t.sendMessage(Msg.msg(t, "joined").replace("%p", getName(p)));
			
			if (players.size() >= 12)
				state = State.FULL;
			else
				state = State.LOBBY;
			// Updates signs
			updateSigns();
			
			// Check if the queue has to start
			if (players.size() >= 2 && !starting)
				startLobby();
		} else
			p.sendMessage(prefix + Msg.msg(p, "no-join"));
	}
	
	public void leave(Player p) {
		// Leaves the queue
		if (players.contains(p)) {
			// Clear the player
			clear(p);
			HoloAPI.removeHolo(p);
			
			// Return items
			players.remove(p);
			if (state == State.FULL)
				state = State.LOBBY;
			p.getInventory().setContents(inv.get(p));
			p.getInventory().setArmorContents(armor.get(p));
			p.setLevel(lvl.get(p));
			p.teleport(loc.get(p));
			p.updateInventory();
			
			// Broadcasts
			for (Player t : players) {
				t.sendMessage(Msg.msg(t, "left").replace("%p", getName(p)));
				if (isRunning())
					t.sendMessage(prefix + Msg.msg(t, "remaining").replace("%a", players.size() + ""));
			}
			
			// Moves to another server if enabled
			if (Bungee.isBungee())
				Bungee.toServer(p, plugin);
		} else
			// You're not playing
			p.sendMessage(prefix + Msg.msg(p, "not"));
		
		// Updates
		updateSigns();
	}
	
	public void dead(Player p) {
		// The player had died
		
		// Updates the statistics
		StatManager.getStats(p).add(Stats.Stat.DEATHS);
		
		// Self-inflicted deaths are counted as plain deaths, so no kill or points are awarded.
		if ((p.getKiller() != null) && (p.getKiller() != p)) {
			// This player died by a player
			Player k = p.getKiller();
			
			StatManager.getStats(k).add(Stats.Stat.KILLS);
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 1, 1);
			if (PAPI.addPoints(k, 50))
				// Add needed coins
				k.sendMessage(prefix + Msg.msg(k, "getpoints").replace("%a", "50"));
			
			// Broadcasts the killer's actions
			for (Player t : players)
				t.sendMessage(prefix + Msg.msg(t, "killed").replace("%p", getName(p)).replace("%k", getName(k)));
		} else
			for (Player t : players)
				t.sendMessage(prefix + Msg.msg(t, "died").replace("%p", getName(p)));
		
		// leave teleports to the same location again, after restoring the inventory.
		p.teleport(loc.get(p));
		leave(p);
	}
	
	public void addSign(Sign s) {
		// Adds a new Sign
		// I Should make lists
		int i = 0;
		// A new sign takes the first free numeric index, so gaps left by removed signs are reused.
		while (data.contains("game.signs." + i))
			i++;
		
		data.set("game.signs." + i + ".x", s.getLocation().getBlockX());
		data.set("game.signs." + i + ".y", s.getLocation().getBlockY());
		data.set("game.signs." + i + ".z", s.getLocation().getBlockZ());
		data.set("game.signs." + i + ".w", s.getLocation().getWorld().getName());
		
		updateSigns();
	}
	
	@SuppressWarnings("deprecation")
	public void updateSigns() {
		String[] l = getLines();
		
		if (data.contains("game.signs"))
			for (String s : data.getConfigurationSection("game.signs").getKeys(false)) {
				int x = data.getInt("game.signs." + s + ".x");
				int y = data.getInt("game.signs." + s + ".y");
				int z = data.getInt("game.signs." + s + ".z");
				String w = data.getString("game.signs." + s + ".w");
				
				World world = Bukkit.getWorld(w);
				// Signs in worlds that are not loaded are skipped and kept in the config; a sign
				// is removed only when its world is loaded and the block is no longer a sign.
				if (world != null) {
					Block b = world.getBlockAt(x, y, z);
					if (b.getState() instanceof Sign) {
						Sign sign = (Sign) b.getState();
						for (int i = 0; i < l.length; i++)
							sign.setLine(i, l[i]);
						sign.update();
					} else
						// This sign has been deleted
						data.set("game.signs." + s, null);
				}
			}
	}
	
	public String[] getLines() {
		// The four sign lines are the title, the coloured state, the arena name and the player
		// count; for example, 5 players gives "5/12".
		String[] l = new String[4];
		l[0] = "- AURA 12 -";
		l[1] = "[" + state.getColor() + state.getState() + "\u00a7r]";
		l[2] = name;
		l[3] = players.size() + "/12";
		
		return l;
	}
	
	public void addLobbyItems(Player p) {
		// Adds items
		if (NoteBlockAPI.isOn(data)) {
			// Adds the music switcher
			Item music = new Item(Material.INK_SACK);
			// Dye colour 8 is used when the player's UUID is in the nomusic list and 10 otherwise,
			// with names matching each case.
			if (data.getStringList("nomusic").contains(p.getUniqueId().toString())) {
				// Has disabled music
				// Allows to play it
				music.setColor(8);
				music.setName(Msg.msg(p, "cantmusic"));
			} else {
				// Has enabled music
				// Allows to stop it
				music.setColor(10);
				music.setName(Msg.msg(p, "canmusic"));
			}
			p.getInventory().setItem(1, music.getItem());
		}
		
		// Adds VIPHide
		if (VIPH.enabled())
			// Adds configuration items for players and checks's permission
			if (p.hasPermission("aura.vip")) {
				// This player has VIP permission
				Item hide = new Item(Material.NAME_TAG);
				hide.setName("\u00a76VIPHide");
				p.getInventory().setItem(4, hide.getItem());
			}
		
		// Adds the exit slimeball
		Item exit = new Item(Material.SLIME_BALL);
		exit.setName(ChatColor.DARK_PURPLE + Msg.msg(p, "exit"));
		p.getInventory().setItem(7, exit.getItem());
		
		p.updateInventory();
	}
	
	public String getName(Player p) {
		return ChatColor.stripColor(p.getDisplayName());
	}
	
	public Player getNoVIPPlayer() {
		// Check if there is a player who is not vip
		for (Player p : players)
			if (!(p.hasPermission("aura.vip")))
				return p;
		
		return null;
	}
	
	public String[] getHoloText(Player p) {
		// Loads the text from the config
		String[] s = new String[7];
		
		for (int i = 0; i < s.length; i++) {
			String t = Msg.msg(p, "holo" + i);
			
			// Loads the stats
			Stats st = StatManager.getStats(p);
			
			t = t.replace("%r", StatManager.getRanking(p) + "");
			t = t.replace("%k", st.get(Stats.Stat.KILLS) + "");
			t = t.replace("%d", st.get(Stats.Stat.DEATHS) + "");
			t = t.replace("%i", st.getKD() + "");
			t = t.replace("%g", st.get(Stats.Stat.GAMES) + "");
			t = t.replace("%w", st.get(Stats.Stat.WINS) + "");
			
			s[i] = t;
		}
		
		return s;
	}
	
	public void saveFromPlayer(Player p) {
		// Saves the rewards the admin has set
		InventoryManager.saveInventory(data, p.getInventory().getContents(), "inv");
		InventoryManager.saveInventory(data, p.getInventory().getArmorContents(), "armor");
	}
	
	private void loadToPlayer(Player p) {
		// Loads the rewards
		clear(p);
		
		p.getInventory().setContents(InventoryManager.loadInventory(data, "inv"));
		p.getInventory().setArmorContents(InventoryManager.loadInventory(data, "armor"));
	}
	
	@SuppressWarnings("deprecation")
	private void clear(Player p) {
		// Clears the player
		// And all its stats
		p.getInventory().setHelmet(null);
		p.getInventory().setChestplate(null);
		p.getInventory().setLeggings(null);
		p.getInventory().setBoots(null);
		// This keeps one fire tick, so any burning ends almost at once.
		p.setFireTicks(1);
		p.setExp(0);
		p.getInventory().clear();
		p.setLevel(0);
		p.setMaxHealth(20);
		// The max health is set first, so the player heals to exactly 20.
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		p.setGameMode(GameMode.SURVIVAL);
		for (PotionEffect e : p.getActivePotionEffects())
			p.removePotionEffect(e.getType());
	}
	
	public boolean isLobby() {
		// If the state is LOBBY; a FULL game is still in its lobby
		if (state == State.LOBBY || state == State.FULL)
			return true;
		return false;
	}
	
	public boolean isRunning() {
		// If it is running
		if (state == State.RUNNING)
			return true;
		return false;
	}
	
	public boolean isPVP() {
		// If you can PVP
		return pvp;
	}
	
	/**
	 * The arena can be joined only after both the lobby and the spawn have been set; an unloaded
	 * world still counts as set.
	 */
	public boolean isReady() {
		// If it can be played
		if (getLobby() == null)
			return false;
		if (getSpawn() == null)
			return false;
		
		return true;
	}
	
	public boolean is(Player p) {
		return players.contains(p);
	}
	
	public ConfigManager.Config getData() {
		return data;
	}
	
	public void setHolo(Location loc) {
		data.set("game.holo.x", loc.getBlockX());
		data.set("game.holo.y", loc.getBlockY());
		data.set("game.holo.z", loc.getBlockZ());
		data.set("game.holo.w", loc.getWorld().getName());
		
		updateSigns();
	}
	
	public Location getHolo() {
		if (!(data.contains("game.holo.w")))
			return null;
		
		int x = data.getInt("game.holo.x");
		// The hologram is placed two blocks above the stored block position.
		int y = data.getInt("game.holo.y") + 2;
		int z = data.getInt("game.holo.z");
		World world = Bukkit.getWorld(data.getString("game.holo.w"));
		
		return new Location(world, x, y, z);
	}
	
	public void setSpawn(Location loc) {
		data.set("game.spawn.x", loc.getX());
		data.set("game.spawn.y", loc.getY());
		data.set("game.spawn.z", loc.getZ());
		data.set("game.spawn.w", loc.getWorld().getName());
		data.set("game.spawn.yaw", loc.getYaw());
		data.set("game.spawn.pitch", loc.getPitch());
		
		updateSigns();
	}
	
	public Location getSpawn() {
		if (!(data.contains("game.spawn.w")))
			return null;
		
		double x = data.getDouble("game.spawn.x");
		double y = data.getDouble("game.spawn.y");
		double z = data.getDouble("game.spawn.z");
		World world = Bukkit.getWorld(data.getString("game.spawn.w"));
		float yaw = (float) data.getDouble("game.spawn.yaw");
		float pitch = (float) data.getDouble("game.spawn.pitch");
		
		return new Location(world, x, y, z, yaw, pitch);
	}
	
	public void setLobby(Location loc) {
		data.set("game.lobby.x", loc.getX());
		data.set("game.lobby.y", loc.getY());
		data.set("game.lobby.z", loc.getZ());
		data.set("game.lobby.w", loc.getWorld().getName());
		data.set("game.lobby.yaw", loc.getYaw());
		data.set("game.lobby.pitch", loc.getPitch());
		
		updateSigns();
	}
	
	public Location getLobby() {
		if (!(data.contains("game.lobby.w")))
			return null;
		
		double x = data.getDouble("game.lobby.x");
		double y = data.getDouble("game.lobby.y");
		double z = data.getDouble("game.lobby.z");
		World world = Bukkit.getWorld(data.getString("game.lobby.w"));
		float yaw = (float) data.getDouble("game.lobby.yaw");
		float pitch = (float) data.getDouble("game.lobby.pitch");
		
		return new Location(world, x, y, z, yaw, pitch);
	}
	
}
