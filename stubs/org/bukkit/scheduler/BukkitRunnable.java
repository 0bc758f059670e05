package org.bukkit.scheduler;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	long next, period;
	boolean cancelled;

	public BukkitRunnable runTaskTimer(Plugin plugin, long delay, long period) {
		this.period = period;
		return runTaskLater(plugin, delay);
	}

	/**
	 * Bukkit throws when a runnable is already scheduled; here it is queued again.
	 */
	public BukkitRunnable runTaskLater(Plugin plugin, long delay) {
		Bukkit.getScheduler().schedule(this, delay);
		return this;
	}

	public void cancel() {
		cancelled = true;
	}
}
