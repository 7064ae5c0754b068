package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

//stand-in for Bukkit's ItemStack: equal in type, amount, data value and display name
public class ItemStack {

	private final Material type;
	private final int amount;
	private final short damage;
	private String displayName;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	//a copy, as in Bukkit
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	/**
	 * Always returns true, where Bukkit returns false when the meta cannot apply to the item's
	 * type.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
		return true;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemStack)) {
			return false;
		}
		ItemStack item = (ItemStack) other;
		return type == item.type && amount == item.amount && damage == item.damage && Objects.equals(displayName, item.displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, damage, displayName);
	}
}
