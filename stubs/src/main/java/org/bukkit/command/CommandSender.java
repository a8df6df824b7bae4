// Stand-in for the Bukkit API; by default, a sender is the console.
package org.bukkit.command;

public interface CommandSender {
	default boolean hasPermission(String permission) {
		return true;
	}

	default void sendMessage(String message) {
		System.out.println(message);
	}
}
