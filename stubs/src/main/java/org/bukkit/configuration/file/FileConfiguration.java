// Bukkit stand-in //
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	File file;
	Map<String, Object> values = new HashMap<>(), defaults = new HashMap<>();
	String header;

	public FileConfiguration(String path) {
		file = new File(path);
		try {
			values = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void header(String header) {
		this.header = header;
	}

	public void copyDefaults(boolean copyDefaults) {
		if (copyDefaults)
			defaults.forEach(values::putIfAbsent);
	}

	public void addDefault(String key, Object value) {
		defaults.put(key, value);
	}

	/**
	 * Unlike Bukkit's getInt, which falls back to 0, a missing or non-integer value makes this
	 * cast throw.
	 */
	public int getInt(String key) {
		return (Integer) values.getOrDefault(key, defaults.get(key));
	}

	public void save() {
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), "# " + header + "\n" + new Yaml().dumpAsMap(values));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
