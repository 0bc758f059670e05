package org.bukkit.event;

// Stand-in of the Bukkit API (stubs/, not the real server): only the members the plug-in calls.

public abstract class Event {
	/**
	 * Every event here can be cancelled; in Bukkit only events that implement Cancellable can.
	 */
	private boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
