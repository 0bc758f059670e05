package me.QuaroLio.Aura.util;

import org.bukkit.ChatColor;

/**
 * The states of a game; colour and word stand on the join signs and in the BungeeCord MOTD, so
 * "[" + colour + word + "§r]" must fit a sign's line of 15 characters.
 */
public enum State {
	LOBBY(ChatColor.GREEN, "LOBBY"),
	FULL(ChatColor.GOLD, "FULL"),
	RUNNING(ChatColor.RED, "INGAME"),
	/**
	 * The longest entry: "[", two colour characters, RESTART and "§r]" make 13 of the 15.
	 */
	RESTARTING(ChatColor.DARK_RED, "RESTART");
	
	private ChatColor color;
	private String state;
	
	private State(ChatColor color, String state) {
		this.color = color;
		this.state = state;
	}
	
	public ChatColor getColor() {
		return color;
	}
	
	public String getState() {
		return state;
	}
}
