package me.QuaroLio.Aura;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import me.QuaroLio.Aura.util.ConfigManager;
import me.QuaroLio.Aura.util.State;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Static helpers for BungeeCord mode; every value is read from the plugin's main config, which is
 * captured once when this class first loads.
 */
public class Bungee {

	private static ConfigManager.Config cfg = Main.instance.cfg;
	
	/**
	 * Checks if BungeeCord mode is enabled
	 */
	public static boolean isBungee() {
		return cfg.getBoolean("bungeecord.enable");
	}
	
	/**
	 * Returns the game that is using BungeeCord
	 */
	public static Game getGame() {
		return Main.instance.getBungeeGame();
	}
	
	/**
	 * Loads the MOTD
	 */
	public static String getMotd() {
		String motd = cfg.getString("bungeecord.motd.text");
		motd = ChatColor.translateAlternateColorCodes('&', motd);
		
		// Without a game the placeholders still get filled, so the MOTD never shows raw %color% or
		// %state%.
		Game g = getGame();
		if (g != null) {
			motd = motd.replace("%color%", g.state.getColor() + "");
			motd = motd.replace("%state%", g.state.getState());
		} else {
			motd = motd.replace("%color%", ChatColor.DARK_RED + "");
			motd = motd.replace("%state%", "COULD NOT GET THE STATE");
		}
		
		return motd;
	}
	
	/**
	 * Creates fake players
	 * @return Returns the player count if the game is running, 0 if the game is restarting and 12 otherwise
	 */
	public static int getFakePlayers() {
		// The count shown is the real player count only while running, zero while restarting, and
		// a fixed 12 in lobby, full or when no game exists.
		Game g = getGame();
		if (g != null) {
			if (g.isRunning())
				return g.players.size();
			if (g.state == State.RESTARTING)
				return 0;
		}
		return 12;
	}
	
	/**
	 * Moves a player to a different server
	 * @param p The moving player
	 * @param plugin The apparent sender
	 */
	public static void toServer(Player p, Plugin plugin) {
		String server = cfg.getString("bungeecord.server");
		// The value "kick" kicks the player here, and no Connect message is sent.
		if (server.equalsIgnoreCase("kick")) {
			p.kickPlayer(ChatColor.translateAlternateColorCodes('&', "&7[&aAura&7]"));
			return;
		}
		
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(b);
		
		try {
			// The BungeeCord channel expects the subchannel name first, then the target server,
			// both as modified UTF-8 strings.
			out.writeUTF("Connect");
			out.writeUTF(server);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		p.sendPluginMessage(plugin, "BungeeCord", b.toByteArray());
	}
	
}
