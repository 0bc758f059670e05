/*
 * Acts only when Bungee.isBungee() is true. Each joining player is put into Bungee.getGame().
 * Server list pings take their maximum player count and MOTD from Bungee when the
 * bungeecord.fakeplayers and bungeecord.motd.enable config flags are true.
 */
package me.QuaroLio.Aura.listener;

import me.QuaroLio.Aura.Bungee;
import me.QuaroLio.Aura.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;

public class JoinListener implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(Bungee.isBungee()) {
			Bungee.getGame().join(e.getPlayer());
		}
	}
	
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		if(Bungee.isBungee()) {
			if(Main.instance.cfg.getBoolean("bungeecord.fakeplayers")) {
				e.setMaxPlayers(Bungee.getFakePlayers());
			}
			if(Main.instance.cfg.getBoolean("bungeecord.motd.enable")) {
				e.setMotd(Bungee.getMotd());
			}
		}
	}

}
