package org.bukkit;

//stand-in for Bukkit's DyeColor: the wool data value of each colour used
public enum DyeColor {
	/**
	 * only three of Bukkit's sixteen dye colours
	 */
	BLACK(15), GRAY(7), RED(14);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
