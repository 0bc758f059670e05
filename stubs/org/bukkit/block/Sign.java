package org.bukkit.block;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int i) {
		return lines[i];
	}

	public void setLine(int i, String line) {
		lines[i] = line;
	}

	public String[] getLines() {
		return lines.clone();
	}

	@Override
	public boolean update() {
		block.lines = lines.clone();
		return true;
	}
}
