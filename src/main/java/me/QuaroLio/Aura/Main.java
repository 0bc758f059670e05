/*
 * Plugin entry point that loads the two YAML configs, registers listeners, the /aura executor and
 * plugin hooks, and restores a saved game on startup. The games list is the shared state: commands
 * and lookups such as get(Player) scan it, and onDisable stops each entry. Startup order matters:
 * the static instance and the configs must exist before CommandHandler is built and before error()
 * can run. error() also serves the rest of the plugin, sending a short report to the console and
 * optionally appending a detailed one to errors.report.
 */
package me.QuaroLio.Aura;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import me.QuaroLio.Aura.commands.CommandHandler;
import me.QuaroLio.Aura.hooks.HoloAPI;
import me.QuaroLio.Aura.hooks.Hook;
import me.QuaroLio.Aura.hooks.NoteBlockAPI;
import me.QuaroLio.Aura.hooks.PAPI;
import me.QuaroLio.Aura.hooks.VIPH;
import me.QuaroLio.Aura.listener.BreakListener;
import me.QuaroLio.Aura.listener.CommandListener;
import me.QuaroLio.Aura.listener.ConfigListener;
import me.QuaroLio.Aura.listener.DamageListener;
import me.QuaroLio.Aura.listener.DeathListener;
import me.QuaroLio.Aura.listener.DropListener;
import me.QuaroLio.Aura.listener.EnderPearlListener;
import me.QuaroLio.Aura.listener.ExplosionListener;
import me.QuaroLio.Aura.listener.FoodListener;
import me.QuaroLio.Aura.listener.InteractListener;
import me.QuaroLio.Aura.listener.InventoryMoveListener;
import me.QuaroLio.Aura.listener.JoinListener;
import me.QuaroLio.Aura.listener.LeaveListener;
import me.QuaroLio.Aura.listener.MoveListener;
import me.QuaroLio.Aura.listener.PickupListener;
import me.QuaroLio.Aura.listener.PlaceListener;
import me.QuaroLio.Aura.listener.SignListener;
import me.QuaroLio.Aura.listener.TeleportListener;
import me.QuaroLio.Aura.util.ConfigManager;
import me.QuaroLio.Aura.util.Metrics;
import me.QuaroLio.Aura.util.Updater;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
extends JavaPlugin
{
	/**
	 * Active games; the subcommands treat index 0 as the one game, so in practice this holds at
	 * most one entry created by onEnable or /aura create.
	 */
	public ArrayList<Game> games = new ArrayList<>();
	/**
	 * Prepended to every console and player message; it is already in section-sign colour form, so
	 * broadcast() does not translate it.
	 */
	public String prefix = "§7[§aAura§7] §3";
	/**
	 * Static handle read by CommandHandler and every subcommand; it is null until onEnable assigns
	 * it.
	 */
	public static Main instance;
	/**
	 * data.yml holds the game setup (onEnable checks game.name); cfg is config.yml with the plugin
	 * options.
	 */
	public ConfigManager.Config data;
	public ConfigManager.Config cfg;
	
	public void onEnable()
	{
		// Must come first, because the CommandHandler built below reads Main.instance.prefix in
		// its constructor.
		instance = this;
		// Runs before Metrics because a failing Metrics start calls error(), which reads
		// cfg.getBoolean("log-error") and needs cfg loaded.
		config();
		
		try {
			Metrics m = new Metrics(this);
			m.start();
		} catch (IOException e) {
			error(e);
		}
		
		listener();
		
		getCommand("aura").setExecutor(new CommandHandler());
		
		plugins();
		
		if(Bungee.isBungee()) Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
		
		if(cfg.getBoolean("updater")) new Updater(this, 86553, getFile(), Updater.UpdateType.DEFAULT, false);
		
		// A game is restored only when data.yml already has game.name; on a fresh server none
		// exists until /aura create adds one.
		if(data.contains("game.name")) games.add(new Game(this, "Aura", prefix, data));
	}
	
	public void onDisable()
	{
		for(Game g : games) g.stop();
	}
	
	/**
	 * Liefert die Bungeecordspiel
	 * @return game
	 */
	public Game getBungeeGame()
	{
		// Returns the first game, or null when the list is empty.
		if(games.size()>0) return games.get(0);
		
		return null;
	}
	
	public boolean is(Player p)
	{
		if(get(p)!=null) return true;
		
		return false;
	}
	
	public Game get(Player p)
	{
		// Linear scan returning the first game whose is(p) is true; null when the player is in
		// none, which is what is(Player) tests.
		for(Game g : games) if(g.is(p)) return g;
		
		return null;
	}
	
	/**
	 * Lädt die Config-Daten.
	 */
	private void config()
	{
		ConfigManager man = new ConfigManager(this);
		data = man.getNewConfig("data.yml");
		cfg = man.getNewConfig("config.yml");
		
		// log-error is read by error() and updater by onEnable; the bungeecord keys are registered
		// here as well.
		cfg.check("log-error", true, "Log errors in an error-file with additional data");
		cfg.check("stats", true, "Log stats");
		cfg.check("updater", true, "Enable updater");
		
		cfg.check("bungeecord.enable", false, "BungeeCord-Options");
		cfg.check("bungeecord.server", "hub");
		cfg.check("bungeecord.fakeplayers", true);
		cfg.check("bungeecord.motd.enable", true);
		cfg.check("bungeecord.motd.text", "&7[&aAura&7] %color%%state%");
		
		// Both files are saved after the checks, so the files on disk carry the registered keys.
		data.saveConfig();
		cfg.saveConfig();
	}
	
	/**
	 * Setupped Hooks him fremde Plugins
	 */
	public void plugins()
	{
		List<Hook> hooks = new ArrayList<>();
		hooks.add(new HoloAPI());
		hooks.add(new NoteBlockAPI());
		hooks.add(new PAPI());
		hooks.add(new VIPH());
		
		// Hooks start in list order, each receiving this plugin.
		for(Hook h : hooks) h.start(this);
	}
	
	/**
	 * Registriert die Listener
	 */
	public void listener()
	{
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new BreakListener(), this);
		pm.registerEvents(new CommandListener(), this);
		pm.registerEvents(new ConfigListener(), this);
		pm.registerEvents(new DamageListener(), this);
		pm.registerEvents(new DeathListener(), this);
		pm.registerEvents(new DropListener(), this);
		pm.registerEvents(new EnderPearlListener(), this);
		pm.registerEvents(new ExplosionListener(), this);
		pm.registerEvents(new FoodListener(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new InventoryMoveListener(), this);
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new LeaveListener(), this);
		pm.registerEvents(new MoveListener(), this);
		pm.registerEvents(new PickupListener(), this);
		pm.registerEvents(new PlaceListener(), this);
		pm.registerEvents(new SignListener(), this);
		pm.registerEvents(new TeleportListener(), this);
	}
	
	public Main getInstance()
	{
		return this;
	}
	
	/**
	 * Sendet mit Prefix eine Nachricht auf die Konsole.
	 */
	public void broadcast(String string)
	{
		// Null text or a missing console sender returns silently instead of throwing.
		if(string==null) return;
		if(Bukkit.getConsoleSender()==null) return;
		try {
			// Only the message is translated from ampersand codes, for example "&4" becomes the
			// red section code.
			string = ChatColor.translateAlternateColorCodes('&', string);
			Bukkit.getConsoleSender().sendMessage(prefix+string);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gibt in der Konsole den Errorreport aus und fügt diesen optional in die ErrorFile hinzu.
	 * @param e Exception
	 */
	public void error(Exception e)
	{
		// %error% becomes the exception message, or "UNKOWN ERROR" when it is null; an
		// IOException("disk full") yields "There is an error: &4disk full".
		String error = "There is an error: &4%error%";
		
		if(e.getMessage()!=null) error = error.replace("%error%", e.getMessage());
		else error = error.replace("%error%", "UNKOWN ERROR");
		
		broadcast(error);
		
		if(cfg.getBoolean("log-error"))
		{
			try{
				File error_file = new File(getDataFolder(), "errors.report");
				// Opened in append mode, so each report is added after earlier ones instead of
				// replacing them.
				FileWriter fw = new FileWriter(error_file, true);
				PrintWriter pw = new PrintWriter(fw);
				pw.write("<-- System-data -->");
				pw.write("\nVersion: "+getDescription().getVersion());
				pw.write("\nServerversion: "+Bukkit.getVersion());
				pw.write("\nRuntime: "+Runtime.getRuntime());
				pw.write("\nInstalled Plugins: "+Bukkit.getPluginManager().getPlugins().length+"\n|---|\n");
				
				// Plugin names are written comma-separated on one line, following the count
				// written above.
				for(Plugin p : Bukkit.getPluginManager().getPlugins()) pw.write(p.getName()+", ");
				
				pw.write("\n|---");
				pw.write("\n<<<ERROR-MESSAGE>>>\n");
				e.printStackTrace(pw);
				pw.write("\n\n");
				// Closing flushes the report; an IOException while writing is caught and ignored,
				// so error() itself does not throw.
				pw.close();
			} catch (IOException ex) {
			}
		}
	}
}
