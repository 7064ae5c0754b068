package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

//stand-in for Bukkit's JavaPlugin: description, data folder, config and commands, ready in the constructor
public abstract class JavaPlugin {

	private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	private final File dataFolder = new File("plugins", description.getName());
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;

	public JavaPlugin() {
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new Command());
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Only exact names from plugin.yml match; Bukkit also lowercases the name and finds aliases.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}

	//the data folder's config.yml, with the jar's as defaults
	public FileConfiguration getConfig() {
		// A jar with no config.yml makes this throw, while Bukkit then loads the config without
		// defaults.
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8)));
		}
		return config;
	}

	//copy the jar's config.yml when there is none
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			try (InputStream in = getResource("config.yml")) {
				dataFolder.mkdirs();
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
