/*
 * Opens the GameConfig setup screen bound to data.yml for the player.
 */
package me.QuaroLio.Aura.commands;

import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.entity.Player;

public class Setup
implements SubCommand
{
	public boolean onCommand(Player p, String[] args)
	{
		GameConfig.open(Main.instance.data, p);
		
		return true;
	}
	
	public String permission() {
		return "aura.setup";
	}
}
