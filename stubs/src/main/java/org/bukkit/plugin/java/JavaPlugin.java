// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private File file;
	private FileConfiguration config;

	public void init(File dataFolder) {
		file = new File(dataFolder, "config.yml");
	}

	public Server getServer() {
		return new Server();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!file.exists()) {
				Files.copy(in, file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Throws when the file is missing and adds no bundled defaults, unlike Bukkit.
	 */
	public void reloadConfig() {
		try (InputStream in = new FileInputStream(file)) {
			config = new Yaml().loadAs(in, FileConfiguration.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public static class FileConfiguration extends HashMap<String, Object> {
		public String getString(String path, String def) {
			// Reads only top-level keys, unlike Bukkit's dotted paths.
			return Objects.toString(get(path), def);
		}
	}
}
