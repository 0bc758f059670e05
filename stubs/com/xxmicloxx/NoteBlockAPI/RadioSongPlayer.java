package com.xxmicloxx.NoteBlockAPI;

// Stand-in of NoteBlockAPI (stubs/, not the real plug-in): reads Note Block Studio songs and plays them as sounds.

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/** Plays to its players wherever they are. */
public class RadioSongPlayer extends SongPlayer {
	private static final Sound[] INSTRUMENTS = { Sound.NOTE_PIANO, Sound.NOTE_BASS_GUITAR, Sound.NOTE_BASS_DRUM,
			Sound.NOTE_SNARE_DRUM, Sound.NOTE_STICKS };

	public RadioSongPlayer(Song song) {
		super(song);
	}

	@Override
	void playTick(List<int[]> notes) {
		for (String name : getPlayerList()) {
			Player p = Bukkit.getPlayer(name);
			if (p != null)
				for (int[] note : notes)
					p.playSound(p.getLocation(), INSTRUMENTS[note[0] >= 0 && note[0] < 5 ? note[0] : 0], 1,
							(float) Math.pow(2, (note[1] - 45) / 12.0));
		}
	}
}
