package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

//stand-in for Bukkit's scheduler: a tick is 50 ms
public class BukkitScheduler {

	/**
	 * Unlike Bukkit, no task is returned to cancel.
	 */
	public void runTaskLaterAsynchronously(JavaPlugin plugin, final Runnable task, final long delay) {
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(delay * 50);
				} catch (InterruptedException e) {
					return;
				}
				task.run();
			}
		}).start();
	}
}
