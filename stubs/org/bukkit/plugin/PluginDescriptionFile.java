// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> fields;

	/**
	 * Bukkit's constructors read plugin.yml, not maps.
	 */
	public PluginDescriptionFile(Map<String, Object> fields) {
		this.fields = fields;
	}

	public String getName() {
		return (String) fields.get("name");
	}

	public String getVersion() {
		return (String) fields.get("version");
	}

	public String getWebsite() {
		return (String) fields.get("website");
	}
}
