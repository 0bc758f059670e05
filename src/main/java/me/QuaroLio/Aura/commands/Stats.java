/*
 * Shows a player's statistics as seven lines built from the localized templates holo0 to holo6.
 */
package me.QuaroLio.Aura.commands;

import me.QuaroLio.Aura.language.Msg;
import me.QuaroLio.Aura.stats.StatManager;
import me.QuaroLio.Aura.util.SubCommand;

import org.bukkit.entity.Player;

public class Stats
implements SubCommand
{
	public boolean onCommand(Player p, String[] args)
	{
		for(String s : getStats(p)) p.sendMessage(s);
		
		return true;
	}
	
	public String permission() {
		return "aura.play";
	}
	
	public String[] getStats(Player p)
	{
		// Seven lines, matching template keys holo0 to holo6.
		String[] s = new String[7];
		int ranking = StatManager.getRanking(p);
		
		for(int i = 0; i<s.length; i++)
		{
			String t = Msg.msg(p, "holo"+i);
			me.QuaroLio.Aura.stats.Stats st = StatManager.getStats(p);
			// Placeholders are replaced one after another: %r ranking, %k kills, %d deaths, %i
			// kill/death ratio, %g games, %w wins. With 12 kills, the template "%k kills" becomes
			// "12 kills".
			t = t.replace("%r", ranking+"");
			t = t.replace("%k", st.get(me.QuaroLio.Aura.stats.Stats.Stat.KILLS)+"");
			t = t.replace("%d", st.get(me.QuaroLio.Aura.stats.Stats.Stat.DEATHS)+"");
			t = t.replace("%i", st.getKD()+"");
			t = t.replace("%g", st.get(me.QuaroLio.Aura.stats.Stats.Stat.GAMES)+"");
			t = t.replace("%w", st.get(me.QuaroLio.Aura.stats.Stats.Stat.WINS)+"");
			s[i] = t;
		}
		
		return s;
	}

}
