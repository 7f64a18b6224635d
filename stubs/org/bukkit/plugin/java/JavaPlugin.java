// Stand-in for Bukkit's JavaPlugin: plugin.yml, and config.yml over its defaults.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Config config;

	public abstract void onEnable();

	public abstract void onDisable();

	/**
	 * Unlike Bukkit, which loads plugin.yml once, every call here rereads it from the classpath.
	 */
	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(bundled("plugin.yml"));
	}

	public Config getConfig() {
		if (config == null)
			config = new Config();
		return config;
	}

	public void saveConfig() {
		configFile().getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(configFile())) {
			out.write(new Yaml().dumpAsMap(getConfig().values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Map<String, Object> bundled(String name) {
		return new Yaml().load(getClass().getClassLoader().getResourceAsStream(name));
	}

	private File configFile() {
		return new File("plugins/" + getDescription().getName(), "config.yml");
	}

	public class Config {
		private final Map<String, Object> values = new LinkedHashMap<>();
		private final Map<String, Object> defaults = bundled("config.yml");

		Config() {
			if (configFile().exists())
				try (FileReader in = new FileReader(configFile())) {
					values.putAll(new Yaml().load(in));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
		}

		/**
		 * Bukkit returns a separate options object; here it is the config itself, so copyDefaults
		 * acts on it.
		 */
		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if (copy)
				defaults.forEach(values::putIfAbsent);
		}

		public int getInt(String path) {
			Object value = values.get(path) instanceof Number ? values.get(path) : defaults.get(path);
			return value instanceof Number ? ((Number) value).intValue() : 0;
		}

		public String getString(String path) {
			Object value = values.get(path) != null ? values.get(path) : defaults.get(path);
			return value == null ? null : value.toString();
		}
	}
}
