/*
 * Ensures each joining player has a YAML data file named by their UUID under the plugin's
 * Data/Players folder. An existing file is loaded and written back as is; a missing one is created
 * and seeded with the player's name and a WalkTrails value of None, which the move listener later
 * reads.
 */
package me.brinedex.alltrailsfree.events.player;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.brinedex.alltrailsfree.AllTrails;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {
	
private AllTrails plugin;
	
	/**
	 * Create event listener.
	 * 
	 * @param pl
	 *            The plugin class.
	 */
	public PlayerJoin(AllTrails pl) {
		plugin = pl;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		UUID uuid = player.getUniqueId();
		// The file is keyed by UUID rather than name, so it stays the same across name changes;
		// the move listener builds this same path to find it.
		File playerFile = new File(plugin.getDataFolder() + "/Data" + "/Players/" + uuid.toString() + ".yml");
		FileConfiguration pFile = YamlConfiguration.loadConfiguration(playerFile);
		if (playerFile.exists()) {
			try {
				pFile.save(playerFile);
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} else {
			try {
				playerFile.createNewFile();
				pFile.set("Player Name", player.getName());
				
				pFile.set("WalkTrails", "None");
				
				pFile.save(playerFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
