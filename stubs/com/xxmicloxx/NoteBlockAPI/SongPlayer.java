package com.xxmicloxx.NoteBlockAPI;

// Stand-in of NoteBlockAPI (stubs/, not the real plug-in): reads Note Block Studio songs and plays them as sounds.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class SongPlayer {
	protected final Song song;
	private final List<String> players = new ArrayList<>();
	private boolean autoDestroy;
	private BukkitRunnable task;
	private double tick = -1;

	public SongPlayer(Song song) {
		this.song = song;
	}

	public void addPlayer(Player p) {
		players.add(p.getName());
	}

	public List<String> getPlayerList() {
		return new ArrayList<>(players);
	}

	public void setAutoDestroy(boolean autoDestroy) {
		this.autoDestroy = autoDestroy;
	}

	public void setPlaying(boolean playing) {
		if (playing && task == null) {
			// Playback start and end are printed to the server output, which NoteBlockAPI itself
			// does not do.
			Bukkit.getServer().print("song started for " + players);
			task = new BukkitRunnable() {
				@Override
				public void run() {
					next();
				}
			}.runTaskTimer(Bukkit.getPluginManager().getPlugin("NoteBlockAPI"), 1, 1);
		} else if (!playing && task != null) {
			end(new SongStoppedEvent(this));
		}
	}

	/** One server tick: plays the song's ticks that it reaches, and ends after the last. */
	private void next() {
		double from = Math.floor(tick);
		tick += song.speed / 20;
		for (int t = (int) from + 1; t <= Math.floor(tick); t++)
			if (song.notes.containsKey(t))
				playTick(song.notes.get(t));
		if (tick > song.length) {
			end(new SongEndEvent(this));
			if (autoDestroy)
				Bukkit.getPluginManager().callEvent(new SongDestroyingEvent(this));
		}
	}

	private void end(Event event) {
		task.cancel();
		task = null;
		Bukkit.getServer().print("song ended for " + players);
		Bukkit.getPluginManager().callEvent(event);
	}

	abstract void playTick(List<int[]> notes);
}
