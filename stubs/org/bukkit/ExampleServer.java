package org.bukkit;

// Stand-in of a Bukkit server (stubs/, not a Minecraft server): it loads the plug-in from its plugin.yml,
// as a server does, and takes typed lines (shared/host-console.md). Time passes only with "wait".

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.QuaroLio.PointsAPI.PointsAPI;
import me.QuaroLio.VIPHide.VIPHide;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class ExampleServer {
	final Map<String, Player> players = new LinkedHashMap<>();
	final Map<String, World> worlds = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Messenger messenger = new Messenger();
	final CommandSender console = m -> print("[console] " + m);
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Map<String, Object>> permissions;
	private final File folder;
	private final PrintStream out;
	private final JavaPlugin plugin;

	/**
	 * Enables the hooked plug-ins named, then the plug-in whose plugin.yml is on the class path, in a class
	 * loader of its own, as a server does.
	 */
	@SuppressWarnings("unchecked")
	public ExampleServer(File folder, PrintStream out, String... hooks) throws Exception {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
		world("world");
		for (String h : hooks)
			hook(h);
		URL yml = getClass().getClassLoader().getResource("plugin.yml");
		Map<String, Object> d;
		try (InputStream in = yml.openStream()) {
			d = new Yaml().load(in);
		}
		String base = yml.toString().replaceFirst("plugin\\.yml$", "");
		String main = (String) d.get("main"), pkg = main.substring(0, main.lastIndexOf('.') + 1);
		URLClassLoader loader = new URLClassLoader(new URL[] { new URL(base) }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!name.startsWith(pkg))
					return super.loadClass(name, resolve);
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					return c != null ? c : findClass(name);
				}
			}
		};
		permissions = (Map<String, Map<String, Object>>) d.get("permissions");
		for (String c : ((Map<String, Object>) d.get("commands")).keySet())
			commands.put(c, new Command(c));
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		enable(plugin, d, new File(new URI(base.replaceFirst("^jar:(.*)!/$", "$1"))), loader);
	}

	private void enable(JavaPlugin p, Map<String, Object> yml, File file, URLClassLoader loader) {
		// Only onEnable is called here, while Bukkit calls onLoad first when it loads a plug-in.
		p.init(new PluginDescriptionFile(yml), new File(folder, "plugins/" + yml.get("name")), file, loader);
		pluginManager.addPlugin(p);
		p.onEnable();
	}

	/** Enables one of the hooked plug-ins. */
	private void hook(String h) {
		enable(h.equals("PointsAPI") ? new PointsAPI() : h.equals("VIPHide") ? new VIPHide() : new JavaPlugin(),
				Collections.singletonMap("name", h), null, null);
	}

	public static void main(String[] args) throws Exception {
		ExampleServer s = new ExampleServer(new File("."), System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			if (!s.handle(line))
				return;
		s.handle("stop");
	}

	public void print(String s) {
		out.println(ChatColor.stripColor(s));
	}

	/** Calls the event and prints whether it was cancelled; true when it was. */
	public boolean fire(Event e) {
		pluginManager.callEvent(e);
		print(e.getEventName() + (e.isCancelled() ? " cancelled" : " allowed"));
		return e.isCancelled();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public void dispatch(CommandSender sender, String line) {
		String[] a = line.replaceFirst("^/", "").split(" +");
		// Only the names listed under commands in plugin.yml are found, so aliases don't match as
		// they do in Bukkit. The value onCommand returns is ignored, where Bukkit sends the usage
		// text on false. A command with no executor set throws here, where Bukkit falls back to
		// the plug-in's own onCommand.
		Command c = commands.get(a[0].toLowerCase());
		if (c == null)
			sender.sendMessage("Unknown command.");
		else
			c.getExecutor().onCommand(sender, c, a[0], Arrays.copyOfRange(a, 1, a.length));
	}

	public void quit(Player p) {
		fire(new PlayerQuitEvent(p));
		players.remove(p.getName());
	}

	/** plugin.yml's default of a permission: true, op or false; an undeclared one only for ops. */
	public boolean permissionDefault(String permission, boolean op) {
		Object d = permissions == null || !permissions.containsKey(permission) ? "op" : permissions.get(permission).get("default");
		// A default of "true" or "op" is the only one that grants. "notop" gives false here for
		// everyone, while Bukkit grants it to non-ops.
		return "true".equals(String.valueOf(d)) || ("op".equals(d) && op);
	}

	private World world(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	private Player p(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException("no player " + name);
		return players.get(name);
	}

	private Location loc(String[] a, int i, String world) {
		return new Location(world(world), Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2]));
	}

	/** The block at X Y Z from a[i] on, in the world "world". */
	private Block block(String[] a, int i) {
		return loc(a, i, "world").getBlock();
	}

	/** Takes one typed line; false after "stop". */
	public boolean handle(String line) {
		String[] a = line.trim().split(" +");
		String rest = line.trim().substring(a[0].length()).trim();
		try {
			switch (a[0]) {
			case "":
				break;
			case "connect": {
				List<String> o = Arrays.asList(a);
				String locale = o.size() > 2 && o.get(o.size() - 1).contains("_") ? o.get(o.size() - 1) : "en_US";
				Player p = new Player(a[1], o.contains("op"), locale, new Location(world("world"), 0, 64, 0));
				players.put(a[1], p);
				fire(new PlayerJoinEvent(p));
				break;
			}
			case "quit":
				quit(p(a[1]));
				break;
			case "enable":
				hook(a[1]);
				break;
			case "effect":
				p(a[1]).addPotionEffect(new PotionEffect(PotionEffectType.getByName(a[2]), 600, 0));
				break;
			case "perm":
				p(a[1]).addPermission(a[2]);
				break;
			case "console":
				dispatch(console, rest);
				break;
			case "give":
				p(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
				break;
			case "level":
				p(a[1]).setLevel(Integer.parseInt(a[2]));
				break;
			case "hold":
				p(a[1]).getInventory().setHeldItemSlot(Integer.parseInt(a[2]));
				break;
			case "click": {
				Player p = p(a[1]);
				Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
				fire(new InventoryClickEvent(p, inv, Integer.parseInt(a[2])));
				break;
			}
			case "close":
				fire(new InventoryCloseEvent(p(a[1])));
				p(a[1]).closeInventory();
				break;
			case "rightclick": {
				Block b = a.length > 4 ? block(a, 2) : null;
				fire(new PlayerInteractEvent(p(a[1]), b == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, b));
				break;
			}
			case "goto":
			case "tp": {
				Player p = p(a[1]);
				if (!fire(a[0].equals("tp") ? new PlayerTeleportEvent(p) : new PlayerMoveEvent(p)))
					p.teleport(loc(a, 2, a.length > 5 ? a[5] : "world"));
				break;
			}
			case "sign": {
				Block b = block(a, 2);
				b.setType(Material.SIGN_POST);
				String[] l = { "", "", "", "" };
				for (int i = 5; i < a.length && i < 9; i++)
					l[i - 5] = a[i].replace('_', ' ');
				SignChangeEvent e = new SignChangeEvent(b, p(a[1]), l);
				if (!fire(e)) {
					Sign s = (Sign) b.getState();
					for (int i = 0; i < 4; i++)
						s.setLine(i, e.getLine(i));
					s.update();
				}
				print("sign: " + String.join(" | ", ((Sign) b.getState()).getLines()));
				break;
			}
			case "setblock":
				block(a, 1).setType(Material.valueOf(a[4]));
				break;
			case "block": {
				Block b = block(a, 1);
				print("block " + b.getLocation() + ": " + b.getType()
						+ (b.getState() instanceof Sign ? " " + String.join(" | ", ((Sign) b.getState()).getLines()) : ""));
				break;
			}
			case "break": {
				Block b = block(a, 2);
				if (!fire(new BlockBreakEvent(b, p(a[1]))))
					b.setType(Material.AIR);
				break;
			}
			case "place": {
				Block b = block(a, 2);
				if (!fire(new BlockPlaceEvent(b, p(a[1]))))
					b.setType(Material.valueOf(a[5]));
				break;
			}
			case "drop": {
				Player p = p(a[1]);
				Entity item = new Entity(EntityType.DROPPED_ITEM, p.getLocation());
				if (!fire(new PlayerDropItemEvent(p, item)))
					p.getInventory().setItem(p.getInventory().getHeldItemSlot(), null);
				print("dropped item age: " + item.getTicksLived());
				break;
			}
			case "pickup":
				if (!fire(new PlayerPickupItemEvent(p(a[1]))))
					p(a[1]).getInventory().addItem(new ItemStack(Material.valueOf(a[2])));
				break;
			case "hunger":
				if (!fire(new FoodLevelChangeEvent(p(a[1]))))
					p(a[1]).setFoodLevel(p(a[1]).getFoodLevel() - 1);
				break;
			case "pearl":
				fire(new ProjectileLaunchEvent(new Projectile(EntityType.ENDER_PEARL, p(a[1]))));
				break;
			case "creeper": {
				Location l = p(a[1]).getLocation();
				List<Block> blocks = new ArrayList<>();
				for (int i = 1; i <= 3; i++)
					blocks.add(l.getWorld().getBlockAt(l.getBlockX(), l.getBlockY() - i, l.getBlockZ()));
				EntityExplodeEvent e = new EntityExplodeEvent(new Creeper(l, p(a[1])), blocks);
				if (fire(e))
					blocks.clear();
				for (Block b : blocks)
					b.setType(Material.AIR);
				print("blocks destroyed: " + blocks.size());
				break;
			}
			case "hit":
				hit(p(a[1]), Double.parseDouble(a[2]), a.length < 4 ? null
						: a[3].equals("mob") ? new Entity(EntityType.ZOMBIE, p(a[1]).getLocation()) : p(a[3]));
				break;
			case "ping": {
				ServerListPingEvent e = new ServerListPingEvent("A Minecraft Server", 20);
				fire(e);
				print("motd: " + e.getMotd() + ", max players: " + e.getMaxPlayers());
				break;
			}
			case "wait":
				for (long t = Math.round(Double.parseDouble(a[1]) * 20); t > 0; t--)
					scheduler.tick();
				break;
			case "show":
				show(p(a[1]));
				break;
			case "stop":
				// Only the plug-in loaded from plugin.yml is disabled; the hooked ones get no
				// onDisable, while Bukkit disables every plug-in on stop.
				plugin.onDisable();
				return false;
			default:
				if (!a[0].startsWith("#"))
					p(a[0]).chat(rest);
			}
		} catch (Exception e) {
			print("error: " + e);
		}
		return true;
	}

	private void hit(Player victim, double damage, Entity attacker) {
		if (fire(attacker == null ? new EntityDamageEvent(victim, damage) : new EntityDamageByEntityEvent(attacker, victim, damage)))
			return;
		victim.setHealth(victim.getHealth() - damage);
		if (victim.getHealth() > 0)
			return;
		victim.setKiller(attacker instanceof Player ? (Player) attacker : null);
		PlayerDeathEvent e = new PlayerDeathEvent(victim,
				victim.getName() + (victim.getKiller() == null ? " died" : " was slain by " + victim.getKiller().getName()));
		fire(e);
		if (e.getDeathMessage() != null && !e.getDeathMessage().isEmpty())
			Bukkit.broadcastMessage(e.getDeathMessage());
		victim.setHealth(victim.getMaxHealth());
		print(victim.getName() + " respawns");
	}

	private void show(Player p) {
		print(p.getName() + ": at " + p.getLocation() + ", level " + p.getLevel() + ", health " + p.getHealth() + ", "
				+ p.getGameMode() + ", name " + p.getDisplayName() + ", compass " + p.getCompassTarget() + ", held "
				+ p.getInventory().getHeldItemSlot());
		print("  inventory: " + p.getInventory());
		print("  armor: " + Inventory.toString(p.getInventory().getArmorContents()));
		if (!p.getActivePotionEffects().isEmpty())
			print("  effects: " + p.getActivePotionEffects().stream().map(e -> e.getType().getName()).collect(Collectors.joining(", ")));
		if (p.getOpenInventory() != null)
			print("  open " + p.getOpenInventory().getName() + ": " + p.getOpenInventory());
	}
}
