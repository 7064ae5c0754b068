package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

//stand-in for Bukkit's YamlConfiguration: loads a yaml file or stream
public class YamlConfiguration extends FileConfiguration {

	//empty when the file is missing
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (FileNotFoundException e) {
			return new YamlConfiguration();
		} catch (IOException e) {
			// Bukkit logs such read errors and returns an empty configuration instead.
			throw new UncheckedIOException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object values = new Yaml().load(reader);
		if (values instanceof Map) {
			config.root = (Map<String, Object>) values;
		}
		return config;
	}
}
