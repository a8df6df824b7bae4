// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/**
	 * Registers nothing, so no event reaches listeners.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
	}
}
