/*
 * Reloads data.yml and config.yml from disk, then confirms to the player.
 */
package me.QuaroLio.Aura.commands;

import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.entity.Player;

public class Reload
implements SubCommand
{
	public boolean onCommand(Player p, String[] args)
	{
		Main.instance.data.reloadConfig();
		Main.instance.cfg.reloadConfig();
		p.sendMessage(Main.instance.prefix+Msg.msg(p, "reloaded"));
		
		return true;
	}
	
	public String permission() {
		return "aura.reload";
	}
}
