package com.xxmicloxx.NoteBlockAPI;

// Stand-in of NoteBlockAPI (stubs/, not the real plug-in): reads Note Block Studio songs and plays them as sounds.

import org.bukkit.event.Event;

public class SongEndEvent extends Event {
	private final SongPlayer songPlayer;

	public SongEndEvent(SongPlayer songPlayer) {
		this.songPlayer = songPlayer;
	}

	public SongPlayer getSongPlayer() {
		return songPlayer;
	}
}
