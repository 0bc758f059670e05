package me.QuaroLio.Aura.util;

import org.bukkit.entity.Player;

/**
 * A sub-command of /aura; CommandHandler checks permission() before it calls onCommand.
 */
public interface SubCommand
{
	/**
	 * @return false for a wrong usage, which brings up the help hint
	 */
	public boolean onCommand(Player p, String[] args);
	
	/**
	 * This is the node a player needs; without it, onCommand is never reached.
	 */
	public String permission();
}
