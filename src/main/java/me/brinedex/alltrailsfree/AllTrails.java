/*
 * Plugin entry point: on enable it wires up the "trails" command and four event listeners, each
 * given this plugin instance. It then makes sure the Data/Players folders exist under the plugin's
 * data folder, writes the default config if none exists, and prints a start message prefixed with
 * Data.pluginName. Twenty ticks later it checks for a newer release on an async task.
 */
package me.brinedex.alltrailsfree;

import java.io.File;

import me.brinedex.alltrailsfree.commands.Trails;
import me.brinedex.alltrailsfree.events.inventory.ParticlesInventory;
import me.brinedex.alltrailsfree.events.inventory.WalkInventory;
import me.brinedex.alltrailsfree.events.player.PlayerJoin;
import me.brinedex.alltrailsfree.events.player.PlayerMove;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AllTrails extends JavaPlugin {	
	
	//version
	String currentVersion = this.getDescription().getVersion();
	
	//files and directories
	File DataFolder = new File(this.getDataFolder() + "/Data");
	/**
	 * Both paths are built from getDataFolder when the plugin object is constructed. They stay
	 * plain File handles until loadFiles creates the directories.
	 */
	File playersFolder = new File(this.getDataFolder() + "/Data/Players");

	//enable
	@Override
	public void onEnable() {
		// getCommand returns null for a command not declared in plugin.yml, so enabling depends on
		// a "trails" entry there.
		registerCommands();
		registerEvents();
		loadFiles();
		// saveDefaultConfig writes the bundled config.yml only when no config file is present, so
		// a server's edited config is left untouched.
		registerConfig();

		// enable message
		Bukkit.getConsoleSender().sendMessage(Data.pluginName + ChatColor.GREEN + "AllTrailsFree V" + currentVersion
				+ " has been enabled!");

		// check for updates
		getServer().getScheduler().runTaskLaterAsynchronously(this, new Runnable() {
			// The 20-tick delay lets enabling finish first. Running asynchronously keeps the
			// update check's network request off the server thread.
			public void run() {
				checkUpdate();
			}
		}, 20);
	}
	
	//disable
	@Override
	public void onDisable() {
		 // disable message
		Bukkit.getConsoleSender().sendMessage(Data.pluginName + ChatColor.RED + "AllTrailsFree has been disabled!");
	}
	
	//register commands
	private void registerCommands() {
		//command: trails
		getCommand("trails").setExecutor(new Trails());
	}

	//register events
	private void registerEvents() {
		PluginManager pm = Bukkit.getServer().getPluginManager();
		//inventories
		pm.registerEvents(new ParticlesInventory(this), this);
		pm.registerEvents(new WalkInventory(this), this);
		//players
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new PlayerJoin(this), this);
	}
	
	//load files
	private void loadFiles() {
		// mkdirs also creates missing parent folders. The exists checks make later starts a no-op.
		if (!DataFolder.exists()) {
			DataFolder.mkdirs();
		}
		if (!playersFolder.exists()) {
			playersFolder.mkdirs();
		}
	}
	
	//register config
	private void registerConfig() {
		//config file:
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
	}
	
	
	//check for updates
	private void checkUpdate() {
		Bukkit.getConsoleSender().sendMessage(Data.pluginName + "Checking for updates..");
		Updater updater = new Updater(this, 14380, false);
		Updater.UpdateResult result = updater.getResult();
		switch (result) {
		case NO_UPDATE:
			// no new update
			Bukkit.getConsoleSender().sendMessage(Data.pluginName + "You have the latest version!");
			break;
		case FAIL_SPIGOT:
			// could not reach Spigot
			Bukkit.getConsoleSender().sendMessage(Data.pluginName + "Failed to connect to Spigot.");
			break;
		case UPDATE_AVAILABLE:
			// update available
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "============================================");
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "New version available:");
			// The remote version comes from the updater; the local one is the descriptor version
			// read when the plugin was constructed.
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "AllTrails V" + updater.getVersion() + ". You are running AllTrailsFree V" + currentVersion + ".");
			Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "============================================");
			break;
		// Any other result is printed to the console by its enum name.
		default:
			Bukkit.getConsoleSender().sendMessage(result.toString());
		}
	}
}
