/*
 * Fetches the resource's newest version once, in the constructor, and compares it with the
 * plug-in's own; callers then read the stored outcome and the fetched string through the getters,
 * and nothing retries.
 */
package me.brinedex.alltrailsfree;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater {

	public enum UpdateResult {
		NO_UPDATE, UPDATE_AVAILABLE, FAIL_SPIGOT, DISABLED
	}

	private UpdateResult result;
	private String version;

	//ask spigot for the resource's latest version
	public Updater(JavaPlugin plugin, int resourceId, boolean disabled) {
		if (disabled) {
			// The version stays null when the check is disabled.
			result = UpdateResult.DISABLED;
			return;
		}
		// The alltrails.spigot system property can send the check to another host.
		String host = System.getProperty("alltrails.spigot", "https://api.spigotmc.org");
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(host + "/legacy/update.php?resource=" + resourceId).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
				version = reader.readLine();
			}
			// Any mismatch counts as an update, so local 1.2 against remote 1.1 still gives
			// UPDATE_AVAILABLE.
			result = plugin.getDescription().getVersion().equals(version) ? UpdateResult.NO_UPDATE : UpdateResult.UPDATE_AVAILABLE;
		} catch (IOException e) {
			//no connection or an error status
			result = UpdateResult.FAIL_SPIGOT;
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getVersion() {
		return version;
	}
}
