package org.bukkit.inventory;

//stand-in for Bukkit's Inventory: a titled menu of slots
public class Inventory {

	private final String title;
	private final ItemStack[] items;

	/**
	 * Bukkit's Inventory is an interface, not constructed like this.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}
}
