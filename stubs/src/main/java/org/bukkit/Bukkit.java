package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

//stand-in for Bukkit's static entry point: hands on the one running server
public class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
