package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

//stand-in for Bukkit's Player: prints what the player sees, each line led by his name
public class Player implements CommandSender {

	private final String name;
	private final UUID uuid;
	private final Set<String> permissions;
	private Location location;
	private Inventory openInventory;

	//offline-mode uuid from the name
	public Player(String name, Location location, Collection<String> permissions) {
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = location;
		this.permissions = new HashSet<String>(permissions);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location to) {
		location = to;
	}

	/**
	 * Only the permissions given at creation count here; Bukkit also grants permission defaults
	 * and, to ops, unset permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		see(ChatColor.stripColor(message));
	}

	public void playSound(Location at, Sound sound, float volume, float pitch) {
		see("sound " + sound);
	}

	/**
	 * Offsets and extra are ignored.
	 */
	public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ, double extra) {
		see(count + " " + particle + " particles at " + at);
	}

	//the menu's title, then each named item by slot
	public void openInventory(Inventory inventory) {
		// No InventoryOpenEvent fires, unlike Bukkit.
		openInventory = inventory;
		see("menu " + ChatColor.stripColor(inventory.getTitle()));
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			String itemName = item == null ? null : item.getItemMeta().getDisplayName();
			if (itemName != null) {
				see("  " + slot + " " + ChatColor.stripColor(itemName));
			}
		}
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * Nor an InventoryCloseEvent.
	 */
	public void closeInventory() {
		openInventory = null;
		see("menu closed");
	}

	private void see(String line) {
		System.out.println(name + ": " + line);
	}
}
