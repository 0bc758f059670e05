package org.bukkit;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public enum Sound {
	LEVEL_UP, NOTE_PIANO, NOTE_BASS_GUITAR, NOTE_BASS_DRUM, NOTE_SNARE_DRUM, NOTE_STICKS
}
