/*
 * Creates the single game from data.yml when none exists; otherwise it reports nocreate, so a
 * second game is never added.
 */
package me.QuaroLio.Aura.commands;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.entity.Player;

public class Create
implements SubCommand
{
	public boolean onCommand(Player p, String[] args)
	{
		Main pl = Main.instance;
		if(pl.games.isEmpty())
		{
			pl.games.add(new Game(pl, "Aura", pl.prefix, pl.data));
			p.sendMessage(pl.prefix+Msg.msg(p, "created"));
		}
		else p.sendMessage(pl.prefix+Msg.msg(p, "nocreate"));
		
		return true;
	}
	
	public String permission() {
		return "aura.create";
	}
}
