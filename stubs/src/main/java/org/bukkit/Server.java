package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

//stand-in for Bukkit's Server: its plug-in manager, scheduler, console and one world
public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final World world = new World();
	private final CommandSender console = message -> System.out.println("console: " + ChatColor.stripColor(message));

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Takes no name, unlike Bukkit's getWorld, and returns the only world.
	 */
	public World getWorld() {
		return world;
	}

	public CommandSender getConsoleSender() {
		return console;
	}
}
