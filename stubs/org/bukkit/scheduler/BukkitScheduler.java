package org.bukkit.scheduler;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.
// Time passes only when the example server ticks it, 20 ticks a second.

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<BukkitRunnable> tasks = new ArrayList<>();
	private long tick;

	public BukkitRunnable runTaskLater(Plugin plugin, final Runnable task, long delay) {
		return new BukkitRunnable() {
			@Override
			public void run() {
				task.run();
			}
		}.runTaskLater(plugin, delay);
	}

	void schedule(BukkitRunnable task, long delay) {
		task.next = tick + Math.max(1, delay);
		tasks.add(task);
	}

	/** Runs the tasks that are due at the next tick. */
	public void tick() {
		tick++;
		for (BukkitRunnable t : new ArrayList<>(tasks))
			if (!t.cancelled && t.next <= tick) {
				t.run();
				if (t.period > 0)
					t.next += t.period;
				else
					t.cancelled = true;
			}
		tasks.removeIf(t -> t.cancelled);
	}
}
