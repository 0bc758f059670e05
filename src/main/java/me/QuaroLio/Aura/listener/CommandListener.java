package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Game;
import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.gui.GameConfig.ConfigOptions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Blocks chat commands for players in a game: always in the lobby, in a running game unless
 * COMMANDS is enabled.
 */
public class CommandListener implements Listener{

	@EventHandler
	public void onEvent(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		if(Main.instance.is(p)){
			Game g = Main.instance.get(p);
			// Plugin commands always pass so players can still leave; the command's name is
			// compared whole, so another command that starts the same way is blocked.
			String cmd = e.getMessage().split(" ")[0];
			if(cmd.equals("/aura") || cmd.equals("/au")){
				return;
			}
			if(g.isLobby()){
				e.setCancelled(true);
			}
			if(g.isRunning()){
				if(!GameConfig.getState(ConfigOptions.COMMANDS, g.getData())){
					e.setCancelled(true);
				}
			}
		}
	}
	
}
