/*
 * Draws walking trails on every player move: it reloads the player's YAML file written by the join
 * listener, reads WalkTrails as a string list and displays each named particle effect at the
 * player's current location.
 */
package me.brinedex.alltrailsfree.events.player;

import java.io.File;
import java.util.List;
import java.util.UUID;

import me.brinedex.alltrailsfree.AllTrails;
import me.brinedex.alltrailsfree.ParticleEffect;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {
	
private AllTrails plugin;
	
	/**
	 * Create event listener.
	 * 
	 * @param pl
	 *            The plugin class.
	 */
	public PlayerMove(AllTrails pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		UUID uuid = player.getUniqueId();
		File playerFile = new File(plugin.getDataFolder() + "/Data" + "/Players/" + uuid.toString() + ".yml");
		FileConfiguration pFile = YamlConfiguration.loadConfiguration(playerFile);
		List<String> walkTrailsList = pFile.getStringList("WalkTrails");
		for (String particles : walkTrailsList) {
			// Each stored string must equal a ParticleEffect constant name exactly, since valueOf
			// throws IllegalArgumentException for any other; add(0, 0, 0) leaves the location
			// unchanged.
			ParticleEffect.valueOf(particles).display(0.2f, 0.2f, 0.2f, 0.0f, 3, player.getLocation().add(0, 0, 0), 50);
		}
	}
}
