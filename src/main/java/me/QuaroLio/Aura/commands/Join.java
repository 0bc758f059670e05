/*
 * Joins the first game; when the games list is empty no message is sent at all.
 */
package me.QuaroLio.Aura.commands;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.entity.Player;

public class Join
implements SubCommand
{
	public boolean onCommand(Player p, String[] args)
	{
		if(Main.instance.games.size()>0)
		{
			Game g = Main.instance.games.get(0);
			if(g!=null) g.join(p);
			else p.sendMessage(Main.instance.prefix+Msg.msg(p, "no-game"));
		}
		
		return true;
	}
	
	public String permission() {
		return "aura.play";
	}
}
