package me.brinedex.alltrailsfree;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

//walk trails, by the names the walk menu stores
public enum ParticleEffect {
	BARRIER, WATER_DROP, WATER_SPLASH, WATER_WAKE, CLOUD, CRIT, CRIT_MAGIC, DRIP_LAVA, ENCHANTMENT_TABLE, EXPLOSION_NORMAL;

	//show the particles at center to every player of its world within range
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
		for (Player player : center.getWorld().getPlayers()) {
			if (player.getLocation().distance(center) <= range) {
				player.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
			}
		}
	}
}
