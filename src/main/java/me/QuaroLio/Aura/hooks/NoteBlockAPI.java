/*
 * Plays a song bundled in the plugin jar to single players through NoteBlockAPI, and keeps the
 * playing list so play starts at most one song per player at once. start parses the song once as a
 * load check and registers a listener instance whose three song-event handlers take listed players
 * off the list again. play skips players whose UUID is in the data's nomusic list, and isOn
 * reports whether music is both available and switched on in a game config.
 */
package me.QuaroLio.Aura.hooks;

import com.xxmicloxx.NoteBlockAPI.NBSDecoder;
import com.xxmicloxx.NoteBlockAPI.RadioSongPlayer;
import com.xxmicloxx.NoteBlockAPI.Song;
import com.xxmicloxx.NoteBlockAPI.SongDestroyingEvent;
import com.xxmicloxx.NoteBlockAPI.SongEndEvent;
import com.xxmicloxx.NoteBlockAPI.SongPlayer;
import com.xxmicloxx.NoteBlockAPI.SongStoppedEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import me.QuaroLio.Aura.Main;
import me.QuaroLio.Aura.gui.GameConfig;
import me.QuaroLio.Aura.util.ConfigManager;

import net.minecraft.util.org.apache.commons.io.IOUtils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

public class NoteBlockAPI implements Hook, Listener {
	
	static ArrayList<Player> playing = new ArrayList<>();

	@Override
	public Plugin getPlugin() {
		if (isEnabled()) return Bukkit.getPluginManager().getPlugin("NoteBlockAPI");
		else return null;
	}

	@Override
	public boolean isEnabled() {
		return Bukkit.getPluginManager().isPluginEnabled("NoteBlockAPI");
	}

	private static boolean enabled() {
		return Bukkit.getPluginManager().isPluginEnabled("NoteBlockAPI");
	}
	
	Plugin pl;

	@Override
	public void start(Plugin pl) {
		// Without NoteBlockAPI the song is not parsed and the listener is not registered.
		if (!isEnabled()) return;
		this.pl = pl;
		getSong();
		Bukkit.getConsoleSender().sendMessage(Main.instance.prefix + "Loaded song");
		Bukkit.getPluginManager().registerEvents(new NoteBlockAPI(), pl);
	}
	
	private static Song getSong() {
		// The resource is parsed anew on every call, including each play; on an IOException the
		// error is logged and null is returned.
		try (InputStream is = Main.instance.getResource("Antiheld.nbs")) {
			File f = streamToFile(is);
			try {
				return NBSDecoder.parse(f);
			} finally {
				// The temp file is removed right after parsing, whether or not parse succeeds.
				f.delete();
			}
		} catch (IOException e) {
			Main.instance.error(e);
			return null;
		}
	}
	
	public static void play(Player p) {
		if (enabled() && !Main.instance.data.getStringList("nomusic").contains(p.getUniqueId().toString()) && !playing.contains(p)) {
			SongPlayer sp = new RadioSongPlayer(getSong());
			sp.addPlayer(p);
			// playing is updated only here and by the event handlers below, so a player stays
			// blocked from a second song until one of them fires for their song player.
			sp.setAutoDestroy(true);
			sp.setPlaying(true);
			playing.add(p);
		}
	}
	
	/**Stream to file*/
    private static File streamToFile (InputStream in) throws IOException {
        // NBSDecoder.parse here takes a File, so the bundled resource is copied to a temp file
        // that getSong deletes once it is parsed, or else on JVM exit.
        final File tempFile = File.createTempFile("stream2file", ".tmp");
        tempFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(tempFile)) {
            IOUtils.copy(in, out);
        }
        return tempFile;
    }
    
    @EventHandler
    public void onStop(SongStoppedEvent e) {
    	// Each name is looked up as an online player; one that cannot be found matches no entry.
    	for (String name : e.getSongPlayer().getPlayerList()) {
    		if (playing.contains(Bukkit.getPlayer(name))) {
    			playing.remove(Bukkit.getPlayer(name));
    		}
    	}
    }
    
    @EventHandler
    public void onDestroying(SongDestroyingEvent e) {
    	for (String name : e.getSongPlayer().getPlayerList()) {
    		if (playing.contains(Bukkit.getPlayer(name))) {
    			playing.remove(Bukkit.getPlayer(name));
    		}
    	}
    }
    
    @EventHandler
    public void onEnd(SongEndEvent e) {
    	for (String name : e.getSongPlayer().getPlayerList()) {
    		if (playing.contains(Bukkit.getPlayer(name))) {
    			playing.remove(Bukkit.getPlayer(name));
    		}
    	}
    }
    
    public static boolean isOn(ConfigManager.Config data) {
    	// MUSIC defaults to on, and reading it stores that default in data when missing.
    	if (!Bukkit.getPluginManager().isPluginEnabled("NoteBlockAPI")) return false;
    	return GameConfig.getState(GameConfig.ConfigOptions.MUSIC, data);
    }

}
