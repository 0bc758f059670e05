package com.xxmicloxx.NoteBlockAPI;

// Stand-in of NoteBlockAPI (stubs/, not the real plug-in): reads Note Block Studio songs and plays them as sounds.

import java.util.List;
import java.util.Map;

public class Song {
	final short length;
	/** Song ticks a second. */
	final float speed;
	/** Instrument and key of each note, by tick. */
	final Map<Integer, List<int[]>> notes;

	Song(short length, float speed, Map<Integer, List<int[]>> notes) {
		this.length = length;
		this.speed = speed;
		this.notes = notes;
	}
}
