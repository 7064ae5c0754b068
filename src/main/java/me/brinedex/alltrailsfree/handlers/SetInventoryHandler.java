/*
 * Fills the static menus held in Data and opens them for a player. The particles menu first covers
 * every slot with black stained glass, then overwrites slots 22, 44, 36 and 40. The walk menu
 * places trail items in slots 0 to 10 and control items in 36, 37, 40 and 44, leaving its other
 * slots as they were.
 */
package me.brinedex.alltrailsfree.handlers;

import me.brinedex.alltrailsfree.Data;

import org.bukkit.entity.Player;

public class SetInventoryHandler {
	
	public static void setParticlesInventory(Player player) {
		// Glass is laid before the specific items so that those items replace it; reversing the
		// order would cover them with glass.
		for (int i = 0; i < Data.particlesInventory.getSize(); i++) {
			Data.particlesInventory.setItem(i, Data.blackStainedGlass);
		}
		// Boots
		Data.particlesInventory.setItem(22, Data.boots());
		// Display All
		Data.particlesInventory.setItem(44, Data.displayAll());
		// Remove All
		Data.particlesInventory.setItem(36, Data.removeAll());
		// Close
		Data.particlesInventory.setItem(40, Data.close());
		player.openInventory(Data.particlesInventory);
	}
	
	/**
	 * Writing to slot 44 needs a walk inventory of at least 45 slots, or setItem fails.
	 */
	public static void setWalkInventory(Player player) {
		// Barrier
		Data.walkInventory.setItem(0, Data.barrier());
		// Water Drop
		Data.walkInventory.setItem(1, Data.waterDrop());
		// Water Splash
		Data.walkInventory.setItem(2, Data.waterSplash());
		// Water Wake
		Data.walkInventory.setItem(3, Data.waterWake());
		// Cloud
		Data.walkInventory.setItem(4, Data.cloud());
		// Crit
		Data.walkInventory.setItem(5, Data.crit());
		// Crit Magic
		Data.walkInventory.setItem(6, Data.critMagic());
		// Drip Lava
		Data.walkInventory.setItem(7, Data.dripLava());
		// Enchantment Table
		Data.walkInventory.setItem(8, Data.enchantmentTable());
		// Explosion Normal
		Data.walkInventory.setItem(9, Data.explosionNormal());
		// Need Full Version
		Data.walkInventory.setItem(10, Data.downloadFullVersion());
		
		// Remove All
		Data.walkInventory.setItem(36, Data.removeAllWalk());
		
		// Display All
		Data.walkInventory.setItem(37, Data.displayAllWalk());
		
		// Close
		Data.walkInventory.setItem(40, Data.close());
		// Back
		Data.walkInventory.setItem(44, Data.back());
		
		// Data.walkInventory is a single shared object, so every player is shown the same menu
		// instance.
		player.openInventory(Data.walkInventory);
	}
}
