// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static Server getScheduler() {
		return new Server();
	}

	/**
	 * Returns nothing, unlike Bukkit's recipient count.
	 */
	public static void broadcast(String message, String permission) {
		Server.players.values().stream().filter(player -> player.hasPermission(permission)).forEach(player -> player.sendMessage(message));
	}
}
