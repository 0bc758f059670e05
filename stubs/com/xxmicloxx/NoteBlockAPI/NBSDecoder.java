package com.xxmicloxx.NoteBlockAPI;

// Stand-in of NoteBlockAPI (stubs/, not the real plug-in): reads Note Block Studio songs and plays them as sounds.

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NBSDecoder {

	/** Reads the classic format, little-endian: the header, then the notes tick by tick. */
	public static Song parse(File file) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
		try {
			short length = b.getShort();
			b.getShort();
			for (int i = 0; i < 4; i++)
				string(b);
			float speed = b.getShort() / 100f;
			b.position(b.position() + 3 + 5 * 4);
			string(b);
			Map<Integer, List<int[]>> notes = new HashMap<>();
			int tick = -1;
			for (short jump; (jump = b.getShort()) != 0;) {
				tick += jump;
				for (short layer; (layer = b.getShort()) != 0;) {
					List<int[]> at = notes.computeIfAbsent(tick, t -> new ArrayList<>());
					at.add(new int[] { b.get(), b.get() });
				}
			}
			return new Song(length, speed, notes);
		} catch (RuntimeException e) {
			throw new IOException("Not a Note Block Studio song: " + file, e);
		}
	}

	private static String string(ByteBuffer b) {
		byte[] s = new byte[b.getInt()];
		b.get(s);
		return new String(s);
	}
}
