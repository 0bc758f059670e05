/*
 * Leaves the first game; an empty games list yields null and the no-game message instead.
 */
package me.QuaroLio.Aura.commands;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.entity.Player;

public class Leave
implements SubCommand
{
	public boolean onCommand(Player p, String[] args) {
		Game g = Main.instance.games.isEmpty() ? null : Main.instance.games.get(0);
		if(g!=null)
		{
			g.leave(p);
		}
		else p.sendMessage(Main.instance.prefix+Msg.msg(p, "no-game"));
		
		return true;
	}
	
	public String permission() {
		return "aura.play";
	}
}
