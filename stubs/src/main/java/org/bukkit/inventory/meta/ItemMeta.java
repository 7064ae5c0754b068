package org.bukkit.inventory.meta;

//stand-in for Bukkit's ItemMeta: an item's display name
public class ItemMeta {

	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}
}
