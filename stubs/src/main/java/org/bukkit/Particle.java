package org.bukkit;

//stand-in for Bukkit's Particle: the kinds the walk trails show
public enum Particle {
	BARRIER, CLOUD, CRIT, CRIT_MAGIC, DRIP_LAVA, ENCHANTMENT_TABLE, EXPLOSION_NORMAL, WATER_DROP, WATER_SPLASH, WATER_WAKE
}
